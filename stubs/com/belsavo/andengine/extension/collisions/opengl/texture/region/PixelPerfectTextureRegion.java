// Replacement for the pixel-perfect collision extension's region: a TextureRegion that knows which
// of its pixels are opaque.
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import java.util.BitSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class PixelPerfectTextureRegion extends TextureRegion {
    private final BitSet mOpaquePixels;

    public PixelPerfectTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final BitSet pOpaquePixels) {
        super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
        mOpaquePixels = pOpaquePixels;
    }

    /** Pixel (x, y) of the image, y counted from the top. */
    public boolean isOpaque(final int pX, final int pY) {
        return mOpaquePixels.get(pY * (int) mTextureWidth + pX);
    }

    @Override
    public PixelPerfectTextureRegion deepCopy() {
        return new PixelPerfectTextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight, mOpaquePixels);
    }
}
