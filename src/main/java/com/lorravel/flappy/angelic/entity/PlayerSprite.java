/*
 * An animated, pixel-perfect player sprite that remembers where it was created. resetSprite moves
 * it back there, clears its rotation and restarts the flapping frames and a looping vertical bob.
 * unregisterLoopEntityModifier removes the bob, and startDeathAnimation freezes the sprite on a
 * separate frame.
 */
package com.lorravel.flappy.angelic.entity;

import com.belsavo.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;

public class PlayerSprite extends PixelPerfectAnimatedSprite {
    /**
     * Captured once in each constructor and restored by resetSprite.
     */
    private float initialPositionX;
    private float initialPositionY;

    /**
     * Only the most recently registered bob is kept here, so only that one can be unregistered.
     */
    private LoopEntityModifier loopModifier;

    public PlayerSprite(float pX, float pY, PixelPerfectTiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        initialPositionX = pX;
        initialPositionY = pY;
    }

    public PlayerSprite(float pX, float pY, float pWidth, float pHeight, PixelPerfectTiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);

        initialPositionX = pX;
        initialPositionY = pY;
    }

    public void resetSprite() {
        // The position must be restored first, because the bob modifier reads getY() when it is
        // built and centres on that value.
        setPosition(initialPositionX, initialPositionY);
        registerLoopEntityModifier();
        setRotation(0);
    }

    public void registerLoopEntityModifier() {
        // Alternates frames 0 and 1 every 80 ms and loops.
        animate(new long[]{80, 80}, new int[]{0, 1}, true);

        // Example: at Y 200 the bob moves to 210 in 0.25 s, down to 190 in 0.5 s, then back to 200
        // in 0.25 s, repeating each second.
        loopModifier = new LoopEntityModifier(new SequenceEntityModifier(
                new MoveYModifier(0.25F, getY(), getY() + 10.0F, EaseSineOut.getInstance()),
                new MoveYModifier(0.5F, getY() + 10.0F, getY() - 10.0F, EaseSineInOut.getInstance()),
                new MoveYModifier(0.25F, getY() - 10.0F, getY(), EaseSineIn.getInstance())));

        registerEntityModifier(loopModifier);
    }

    public void unregisterLoopEntityModifier() {
        unregisterEntityModifier(loopModifier);
    }

    public void startDeathAnimation() {
        stopAnimation();

        // stopAnimation comes first so the frame loop cannot overwrite tile 2, which is outside
        // the flapping frames.
        setCurrentTileIndex(2);
    }
}
