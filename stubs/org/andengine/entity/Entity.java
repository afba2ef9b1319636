// Stand-in for AndEngine's Entity (anchor-centre): keeps the tree, the transform and the updates;
// draws nothing. The position is the centre, y grows upward, a child's position is relative to its
// parent's bottom-left corner, and scale and rotation (clockwise, in degrees) turn about the centre.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private final ArrayList<Entity> mChildren = new ArrayList<>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private Entity mParent;
    private float mX;
    private float mY;
    private final float mWidth;
    private final float mHeight;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRotation;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;

    public Entity() {
        this(0, 0, 0, 0);
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /**
     * Unlike AndEngine, which throws IllegalStateException when the entity already has a parent,
     * this stub neither checks for an old parent nor removes the entity from that parent's child
     * list.
     */
    public void attachChild(final Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public float getX() {
        return mX;
    }

    public void setX(final float pX) {
        mX = pX;
    }

    public float getY() {
        return mY;
    }

    @Override
    public void setY(final float pY) {
        mY = pY;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setScale(final float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public void setScaleY(final float pScaleY) {
        mScaleY = pScaleY;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        mAlpha = pAlpha;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    /** A null or unregistered modifier is ignored. */
    public void unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.remove(pEntityModifier);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public final void onUpdate(final float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Runs the modifiers (finished ones are dropped), then the update handlers, then the children. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
            entityModifier.onUpdate(pSecondsElapsed, this);
            if (entityModifier.isFinished()) {
                mEntityModifiers.remove(entityModifier);
            }
        }
        for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        // This only drops the modifiers. AndEngine's reset instead resets each modifier, restores
        // visibility, updating, rotation, scale and colour, and resets the children.
        mEntityModifiers.clear();
    }

    /** Local coordinates run from (0, 0) at the bottom-left corner to (width, height). */
    public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
        final float[] point = {pX, pY};
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            final float dx = (point[0] - entity.mWidth / 2) * entity.mScaleX;
            final float dy = (point[1] - entity.mHeight / 2) * entity.mScaleY;
            final double angle = Math.toRadians(entity.mRotation);
            point[0] = entity.mX + (float) (dx * Math.cos(angle) + dy * Math.sin(angle));
            point[1] = entity.mY + (float) (dy * Math.cos(angle) - dx * Math.sin(angle));
        }
        return point;
    }

    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        final float[] point = (mParent == null) ? new float[]{pX, pY} : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        final float dx = point[0] - mX;
        final float dy = point[1] - mY;
        final double angle = Math.toRadians(mRotation);
        point[0] = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / mScaleX + mWidth / 2;
        point[1] = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / mScaleY + mHeight / 2;
        return point;
    }
}
