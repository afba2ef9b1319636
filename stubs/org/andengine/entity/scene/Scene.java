// Stand-in for AndEngine's Scene: the root of an entity tree, with a child scene, touch areas and a
// touch listener. Draws nothing; its background is kept as a value.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<Sprite> mTouchAreas = new ArrayList<>();
    private SpriteBackground mBackground;
    private boolean mBackgroundEnabled = true;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private Sprite mBoundTouchArea;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    public void setBackground(final SpriteBackground pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    /**
     * Only sprites can be registered in this stub, while AndEngine's Scene takes any ITouchArea.
     */
    public void registerTouchArea(final Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(final Sprite pTouchArea) {
        mTouchAreas.remove(pTouchArea);
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    /** Modal update stops this scene's own update; modal touch keeps touches the child declines. */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * The child scene first; then the area bound to this touch, if any, wherever the touch is; then
     * the areas that contain the point, visible or not, last registered first; then the listener.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (mChildScene != null) {
            if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            } else if (mChildSceneModalTouch) {
                return false;
            }
        }
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        final Sprite boundTouchArea = mBoundTouchArea;
        if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionDown()) {
            mBoundTouchArea = null;
        }
        if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            final float[] local = boundTouchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
            if (boundTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                return true;
            }
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final Sprite touchArea = mTouchAreas.get(i);
            final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
            if (local[0] >= 0 && local[0] <= touchArea.getWidth() && local[1] >= 0 && local[1] <= touchArea.getHeight()
                    && touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                if ((pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled)
                        || (pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMoveEnabled)) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
