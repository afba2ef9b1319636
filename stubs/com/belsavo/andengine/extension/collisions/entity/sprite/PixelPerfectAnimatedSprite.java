// Replacement for the pixel-perfect collision extension's animated sprite: an AnimatedSprite on a
// region that knows its opaque pixels, so that a PixelPerfectSprite can test it.
package com.belsavo.andengine.extension.collisions.entity.sprite;

import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PixelPerfectAnimatedSprite extends AnimatedSprite {
    public PixelPerfectAnimatedSprite(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public PixelPerfectAnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final PixelPerfectTiledTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    }
}
