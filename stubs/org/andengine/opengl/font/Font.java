// Stand-in for AndEngine's Font: the typeface from its asset, its size and colour. No glyphs are
// drawn into a texture, so load() and unload() have nothing to do.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final Typeface mTypeface;
    private final float mSize;
    private final int mColor;

    public Font(final Typeface pTypeface, final float pSize, final int pColor) {
        mTypeface = pTypeface;
        mSize = pSize;
        mColor = pColor;
    }

    public void load() {
    }

    public void unload() {
    }
}
