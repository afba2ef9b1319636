// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes the size of its
// asset image, read from the asset, and must fit its atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is kept here, while AndEngine throws an IllegalStateException unless it is empty or
     * ends with a slash, since it is prefixed to each asset path.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final BitmapFactory.Options bounds = readBounds(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options bounds = readBounds(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
        return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
    }

    private static BitmapFactory.Options readBounds(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
        }
        if (pTextureX + bounds.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + bounds.outHeight > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException(pAssetPath + " exceeds the bounds of its atlas");
        }
        return bounds;
    }
}
