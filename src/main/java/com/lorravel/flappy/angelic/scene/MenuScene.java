package com.lorravel.flappy.angelic.scene;

import android.content.Intent;
import android.net.Uri;

import com.lorravel.flappy.angelic.entity.PlayerSprite;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;
import com.lorravel.flappy.angelic.utility.ResourceManager;
import com.lorravel.flappy.angelic.utility.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Main menu with a scrolling ground, an animated player and five buttons. Every button plays the
 * click sound on press when sound is enabled and acts only on release.
 */
public class MenuScene extends Scene {
    // Get the GamePreferences reference for better code readability.
    private GamePreferences gamePreferences = GamePreferences.getInstance();

    // Get the VertexBufferObjectManager reference for better code readability.
    private VertexBufferObjectManager vbom = GameManager.engine.getVertexBufferObjectManager();

    // Local member variables.
    private Sprite[] groundSprites;
    /**
     * Kept as a field so that toggleSound() can switch its tile after construction.
     */
    private TiledSprite soundButtonSprite;
    private PlayerSprite playerSprite;

    public MenuScene() {
        // Initialize the background sprite and set it as scene background.
        setBackground(new SpriteBackground(
                new Sprite(
                        GameManager.cameraWidth / 2f,
                        GameManager.cameraHeight / 2f,
                        GameManager.cameraWidth,
                        GameManager.cameraHeight,
                        ResourceManager.backgroundTextureRegion[0],
                        vbom
                )
        ));

        // Initialize the ground sprites and attach them to the scene.
        groundSprites = new Sprite[4];
        for (int i = 0; i < groundSprites.length; i++) {
            // Each sprite gets its own copy of the region, unlike InfoScene, where both ground
            // sprites share one region.
            groundSprites[i] = new Sprite(0, 0, ResourceManager.groundTextureRegion.deepCopy(), vbom);
            // Copies overlap by 1 pixel, and moveGround() depends on that same spacing to wrap a
            // sprite.
            groundSprites[i].setX(i * (groundSprites[i].getWidth() - 1));
            groundSprites[i].setY(GameManager.groundHeight - groundSprites[i].getHeight() / 2);
            attachChild(groundSprites[i]);
        }

        // Initialize the menu title sprite, set its ignore update to "true" for
        // better performance and attach it to the scene.
        Sprite menuTitleSprite = new Sprite(
                GameManager.cameraWidth / 2f,
                GameManager.cameraHeight - 250,
                ResourceManager.menuTitleTextureRegion,
                vbom
        );
        menuTitleSprite.setIgnoreUpdate(true);
        attachChild(menuTitleSprite);

        // Initialize the info button sprite, register it as touch area and attach
        // it to the scene.
        Sprite infoButtonSprite = new Sprite(0, 0, ResourceManager.infoButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches are ignored unless the local point lies inside the sprite's bounds; that
                // can matter because binding keeps delivering events after the finger slides off.
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    // If the user has touched down on the button without releasing
                    // then play a sound.
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) ResourceManager.buttonClickSound.play();
                    }
                    // Else if the user has removed its touch (clicked) from the
                    // button then set the InfoScene.
                    else if (pTouchEvent.isActionUp()) {
                        SceneManager.setInfoScene();
                    }
                }
                // Returning true consumes the event even when it falls outside the bounds.
                return true;
            }
        };
        // Puts the button in the top-left corner with a 30 unit margin, using its centre as the
        // anchor.
        infoButtonSprite.setX(infoButtonSprite.getWidth() / 2 + 30);
        infoButtonSprite.setY(GameManager.cameraHeight - infoButtonSprite.getHeight() / 2 - 30);
        registerTouchArea(infoButtonSprite);
        attachChild(infoButtonSprite);

        // Initialize the sound button sprite, register it as touch area and
        // attach it to the scene.
        soundButtonSprite = new TiledSprite(0, 0, ResourceManager.soundButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    // If the user has touched down on the button without releasing
                    // then play a sound.
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) ResourceManager.buttonClickSound.play();
                    }
                    // Else if the user has removed its touch (clicked) from the
                    // button then toggle the sound button state.
                    else if (pTouchEvent.isActionUp()) {
                        toggleSound();
                    }
                }
                return true;
            }
        };
        // Top-right corner with a 30 unit margin, the mirror of the info button.
        soundButtonSprite.setX(GameManager.cameraWidth - soundButtonSprite.getWidth() / 2 - 30);
        soundButtonSprite.setY(GameManager.cameraHeight - soundButtonSprite.getHeight() / 2 - 30);
        // Tile 0 shows sound on and tile 1 shows sound off; toggleSound() has to keep this same
        // mapping.
        soundButtonSprite.setCurrentTileIndex(gamePreferences.getSoundToggle() ? 0 : 1);
        registerTouchArea(soundButtonSprite);
        attachChild(soundButtonSprite);

        // Initialize the play button sprite, register it as touch area and attach
        // it to the scene.
        Sprite playButtonSprite = new Sprite(0, 0, ResourceManager.playButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    // If the user has touched down on the button without releasing
                    // then play a sound.
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) ResourceManager.buttonClickSound.play();
                    }
                    // Else if the user has removed its touch (clicked) from the
                    // button then set the GameScene.
                    else if (pTouchEvent.isActionUp()) {
                        SceneManager.setGameScene();
                    }
                }
                return true;
            }
        };
        playButtonSprite.setX(GameManager.cameraWidth / 2f);
        // Places the button's bottom edge 210 units above the top of the ground.
        playButtonSprite.setY(groundSprites[0].getY() + groundSprites[0].getHeight() / 2 + 210 + playButtonSprite.getHeight() / 2);
        registerTouchArea(playButtonSprite);
        attachChild(playButtonSprite);

        // Initialize the player sprite, register the loop modifier for it and
        // attach it to the scene.
        playerSprite = new PlayerSprite(
                GameManager.cameraWidth / 2f,
                (menuTitleSprite.getY() + playButtonSprite.getY()) / 2,
                ResourceManager.playerTextureRegion,
                vbom
        );
        playerSprite.registerLoopEntityModifier();
        playerSprite.setScale(1.2f);
        attachChild(playerSprite);

        // Initialize the scores button sprite, register it as touch area and
        // attach it to the scene.
        Sprite scoresButtonSprite = new Sprite(0, 0, ResourceManager.scoresButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    // If the user has touched down on the button without releasing
                    // then play a sound.
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) ResourceManager.buttonClickSound.play();
                    }
                    // Else if the user has removed its touch (clicked) from the
                    // button then open the leaderboards.
                    else if (pTouchEvent.isActionUp()) {
                        GameManager.context.openLeaderboardsActivity();
                    }
                }
                return true;
            }
        };
        // The scores and rate buttons sit at ±90 from centre, 30 units above the ground.
        scoresButtonSprite.setX(GameManager.cameraWidth / 2f - 90);
        scoresButtonSprite.setY(groundSprites[0].getY() + groundSprites[0].getHeight() / 2 + 30 + scoresButtonSprite.getHeight() / 2);
        registerTouchArea(scoresButtonSprite);
        attachChild(scoresButtonSprite);

        // Initialize the rate button sprite, register it as touch area and attach
        // it to the scene.
        Sprite rateButtonSprite = new Sprite(0, 0, ResourceManager.rateButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    // If the user has touched down on the button without releasing
                    // then play a sound.
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) ResourceManager.buttonClickSound.play();
                    }
                    // Else if the user has removed its touch (clicked) from the
                    // button then open the game page in the market app.
                    else if (pTouchEvent.isActionUp()) {
                        // Needs an app that handles market: URIs; the case where none is
                        // installed is not caught here.
                        Uri uri = Uri.parse("market://details?id=" + GameManager.context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        GameManager.context.startActivity(intent);
                    }
                }
                return true;
            }
        };
        rateButtonSprite.setX(GameManager.cameraWidth / 2f + 90);
        rateButtonSprite.setY(groundSprites[0].getY() + groundSprites[0].getHeight() / 2 + 30 + rateButtonSprite.getHeight() / 2);
        registerTouchArea(rateButtonSprite);
        attachChild(rateButtonSprite);

        // Keep touch events bound to the touch area they started on.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Move the ground sprites.
        moveGround();
        // The ground is moved before the children update, so this frame's new positions are the
        // ones drawn.
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Flips the stored preference and keeps the button tile and background music in step, reading
     * the old value only once.
     */
    private void toggleSound() {
        // Check if the sound is on.
        boolean isSoundOn = gamePreferences.getSoundToggle();

        // Update the sound button sprite state.
        soundButtonSprite.setCurrentTileIndex(isSoundOn ? 1 : 0);

        // Update the sound toggle in game preferences.
        gamePreferences.setSoundToggle(!isSoundOn);

        // Update the background music depending on the isSoundOn variable.
        if (isSoundOn) ResourceManager.backgroundMusic.pause();
        else ResourceManager.backgroundMusic.resume();
    }

    private void moveGround() {
        // Loop through the ground sprites and move them to give the illusion
        // of ground movement.
        for (int i = 0; i < groundSprites.length; i++) {
            // Moves 4.5 units per frame, not per second, so scroll speed depends on the frame
            // rate.
            groundSprites[i].setX(groundSprites[i].getX() - GameScene.SCENE_MOVEMENT_SPEED);
            // Fires once the sprite's centre is 10 units past half its width to the left of the
            // screen, which puts it fully off screen.
            if (groundSprites[i].getX() < -groundSprites[i].getWidth() / 2 - 10) {
                // Jumps ahead by the full span of 4 tiles at the same 1 pixel overlap, so it
                // reappears just behind the last sprite; with a width of 100 that adds 396.
                groundSprites[i].setX(groundSprites[i].getX() + 4 * (groundSprites[i].getWidth() - 1));
            }
        }
    }
}
