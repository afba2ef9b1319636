// Stand-in for AndEngine's EaseSineIn: a sine easing curve.
package org.andengine.util.modifier.ease;

public class EaseSineIn implements IEaseFunction {
    private static EaseSineIn INSTANCE;

    public static EaseSineIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseSineIn();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return 1 - (float) Math.cos(pSecondsElapsed / pDuration * Math.PI / 2);
    }
}
