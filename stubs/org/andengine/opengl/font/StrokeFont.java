// Stand-in for AndEngine's StrokeFont: a Font with an outline width and colour.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class StrokeFont extends Font {
    private final float mStrokeWidth;
    private final int mStrokeColor;

    public StrokeFont(final Typeface pTypeface, final float pSize, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        super(pTypeface, pSize, pColor);
        mStrokeWidth = pStrokeWidth;
        mStrokeColor = pStrokeColor;
    }
}
