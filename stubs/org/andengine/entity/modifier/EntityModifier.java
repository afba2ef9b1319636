// Stand-in for AndEngine's EntityModifier: calls its listeners when it starts and when it finishes.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<>();
    private boolean mStarted;
    protected boolean mFinished;

    @Override
    public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
        mModifierListeners.add(pModifierListener);
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mStarted = false;
        mFinished = false;
    }

    @Override
    public final float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            for (IModifierListener<IEntity> modifierListener : mModifierListeners) {
                modifierListener.onModifierStarted(this, pEntity);
            }
        }
        final float secondsUsed = onManagedUpdate(pSecondsElapsed, pEntity);
        if (mFinished) {
            for (IModifierListener<IEntity> modifierListener : mModifierListeners) {
                modifierListener.onModifierFinished(this, pEntity);
            }
        }
        return secondsUsed;
    }

    /** Sets mFinished when done, and returns the seconds used. */
    protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pEntity);
}
