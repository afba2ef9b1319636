// Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
    protected final int mTileColumns;
    protected final int mTileRows;

    public TiledTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override
    public float getWidth() {
        // Always one even grid cell here; AndEngine's returns the current tile's own width.
        return mTextureWidth / mTileColumns;
    }

    @Override
    public float getHeight() {
        return mTextureHeight / mTileRows;
    }

    @Override
    public TiledTextureRegion deepCopy() {
        return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight, mTileColumns, mTileRows);
    }
}
