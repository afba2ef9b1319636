// Stand-in for AndEngine's FPSLogger: logs the engine's updates per second once a second.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private int mFrames;
    private float mSecondsElapsed;

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mFrames++;
        mSecondsElapsed += pSecondsElapsed;
        if (mSecondsElapsed >= 1) {
            Log.d("AndEngine", String.format("FPS: %.2f", mFrames / mSecondsElapsed));
            reset();
        }
    }

    @Override
    public void reset() {
        mFrames = 0;
        mSecondsElapsed = 0;
    }
}
