// Stand-in for AndEngine's FixedStepEngine: the time that passed is run as steps of a fixed length.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
    private final float mStepLength;
    private float mSecondsElapsedAccumulator;

    public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
        super(pEngineOptions);
        mStepLength = 1f / pStepsPerSecond;
    }

    @Override
    protected void onUpdate(final float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        while (mSecondsElapsedAccumulator >= mStepLength) {
            mSecondsElapsedAccumulator -= mStepLength;
            onTickUpdate(mStepLength);
        }
    }
}
