// Stand-in for AndEngine's AnimatedSprite: steps through its frames with the update time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    private long[] mFrameDurations;
    private int[] mFrames;
    private boolean mLoop;
    private boolean mAnimationRunning;
    private float mAnimationMilliseconds;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** Shows pFrames[i] for pFrameDurations[i] milliseconds each, once or in a loop. */
    public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mLoop = pLoop;
        mAnimationMilliseconds = 0;
        mAnimationRunning = true;
        // The two arrays' lengths are not compared here, unlike AndEngine, which throws
        // IllegalArgumentException when they differ.
        setCurrentTileIndex(pFrames[0]);
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        long duration = 0;
        for (long frameDuration : mFrameDurations) {
            duration += frameDuration;
        }
        mAnimationMilliseconds += pSecondsElapsed * 1000;
        if (mAnimationMilliseconds >= duration) {
            if (!mLoop) {
                mAnimationRunning = false;
                setCurrentTileIndex(mFrames[mFrames.length - 1]);
                return;
            }
            mAnimationMilliseconds %= duration;
        }
        long frameEnd = 0;
        for (int i = 0; i < mFrames.length; i++) {
            frameEnd += mFrameDurations[i];
            if (mAnimationMilliseconds < frameEnd) {
                setCurrentTileIndex(mFrames[i]);
                return;
            }
        }
    }
}
