// Stand-in for AndEngine's EaseSineInOut: a sine easing curve.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
    private static EaseSineInOut INSTANCE;

    public static EaseSineInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseSineInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return (1 - (float) Math.cos(pSecondsElapsed / pDuration * Math.PI)) / 2;
    }
}
