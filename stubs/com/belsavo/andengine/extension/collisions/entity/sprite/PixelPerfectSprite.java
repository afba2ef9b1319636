// Replacement for the pixel-perfect collision extension's sprite: it collides where an opaque pixel
// of it and one of the other sprite cover the same point of the scene, each taken where it stands
// (parents, position, scale, rotation and, for an animated sprite, the tile it shows).
package com.belsavo.andengine.extension.collisions.entity.sprite;

import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PixelPerfectSprite extends Sprite {
    public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /** Tests each scene pixel inside both bounding boxes. */
    public boolean collidesWith(final PixelPerfectAnimatedSprite pOther) {
        final float[] bounds = sceneBounds(this);
        final float[] otherBounds = sceneBounds(pOther);
        final int left = (int) Math.floor(Math.max(bounds[0], otherBounds[0]));
        final int bottom = (int) Math.floor(Math.max(bounds[1], otherBounds[1]));
        final float right = Math.min(bounds[2], otherBounds[2]);
        final float top = Math.min(bounds[3], otherBounds[3]);
        for (int y = bottom; y < top; y++) {
            for (int x = left; x < right; x++) {
                if (isOpaqueAt(this, x + 0.5f, y + 0.5f) && isOpaqueAt(pOther, x + 0.5f, y + 0.5f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** {left, bottom, right, top} of the sprite's four corners in the scene. */
    private static float[] sceneBounds(final Sprite pSprite) {
        final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int corner = 0; corner < 4; corner++) {
            final float[] point = pSprite.convertLocalCoordinatesToSceneCoordinates(corner % 2 * pSprite.getWidth(), corner / 2 * pSprite.getHeight());
            bounds[0] = Math.min(bounds[0], point[0]);
            bounds[1] = Math.min(bounds[1], point[1]);
            bounds[2] = Math.max(bounds[2], point[0]);
            bounds[3] = Math.max(bounds[3], point[1]);
        }
        return bounds;
    }

    private static boolean isOpaqueAt(final Sprite pSprite, final float pSceneX, final float pSceneY) {
        final float[] local = pSprite.convertSceneCoordinatesToLocalCoordinates(pSceneX, pSceneY);
        if (local[0] < 0 || local[1] < 0 || local[0] >= pSprite.getWidth() || local[1] >= pSprite.getHeight()) {
            return false;
        }
        final TextureRegion region = pSprite.getTextureRegion();
        final int x = (int) (local[0] / pSprite.getWidth() * region.getWidth());
        final int y = (int) ((pSprite.getHeight() - local[1]) / pSprite.getHeight() * region.getHeight());
        if (region instanceof PixelPerfectTiledTextureRegion) {
            return ((PixelPerfectTiledTextureRegion) region).isOpaque(((TiledSprite) pSprite).getCurrentTileIndex(), x, y);
        }
        return ((PixelPerfectTextureRegion) region).isOpaque(x, y);
    }
}
