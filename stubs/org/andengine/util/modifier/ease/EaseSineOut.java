// Stand-in for AndEngine's EaseSineOut: a sine easing curve.
package org.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
    private static EaseSineOut INSTANCE;

    public static EaseSineOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseSineOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return (float) Math.sin(pSecondsElapsed / pDuration * Math.PI / 2);
    }
}
