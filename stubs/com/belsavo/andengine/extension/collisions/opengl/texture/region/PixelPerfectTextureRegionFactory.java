// Replacement for the pixel-perfect collision extension's region factory: reads the asset image
// and keeps which of its pixels have an alpha above the given threshold.
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.util.BitSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class PixelPerfectTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY, final int pAlphaThreshold) {
        final Bitmap bitmap = decode(pAssetManager, pAssetPath);
        return new PixelPerfectTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bitmap.getWidth(), bitmap.getHeight(), opaquePixels(bitmap, pAlphaThreshold));
    }

    public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows, final int pAlphaThreshold) {
        final Bitmap bitmap = decode(pAssetManager, pAssetPath);
        return new PixelPerfectTiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bitmap.getWidth(), bitmap.getHeight(), pTileColumns, pTileRows, opaquePixels(bitmap, pAlphaThreshold));
    }

    private static Bitmap decode(final AssetManager pAssetManager, final String pAssetPath) {
        try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
        }
    }

    /** Bit y * width + x is set when pixel (x, y), y counted from the top, is opaque. */
    private static BitSet opaquePixels(final Bitmap pBitmap, final int pAlphaThreshold) {
        final int width = pBitmap.getWidth();
        final int[] pixels = new int[width * pBitmap.getHeight()];
        pBitmap.getPixels(pixels, 0, width, 0, 0, width, pBitmap.getHeight());
        final BitSet opaque = new BitSet(pixels.length);
        for (int i = 0; i < pixels.length; i++) {
            opaque.set(i, Color.alpha(pixels[i]) > pAlphaThreshold);
        }
        return opaque;
    }
}
