// Replacement for the pixel-perfect collision extension's tiled region: a TiledTextureRegion that
// knows which pixels of each tile are opaque.
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import java.util.BitSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
    private final BitSet mOpaquePixels;

    public PixelPerfectTiledTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows, final BitSet pOpaquePixels) {
        super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight, pTileColumns, pTileRows);
        mOpaquePixels = pOpaquePixels;
    }

    /** Pixel (x, y) of the tile, y counted from the top. */
    public boolean isOpaque(final int pTileIndex, final int pX, final int pY) {
        final int x = pTileIndex % mTileColumns * (int) getWidth() + pX;
        final int y = pTileIndex / mTileColumns * (int) getHeight() + pY;
        return mOpaquePixels.get(y * (int) mTextureWidth + x);
    }
}
