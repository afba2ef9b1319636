/*
 * Shows a single pause image centred on the camera as its own scene. Pressing down anywhere on the
 * scene calls SceneManager.resumeGameScene; the sprite's own touch handler does the same for
 * presses inside its bounds.
 */
package com.lorravel.flappy.angelic.scene;

import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.ResourceManager;
import com.lorravel.flappy.angelic.utility.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class PauseScene extends Scene {

    public PauseScene() {
        // Declare and set the game pause sprite.
        Sprite gamePauseSprite = new Sprite(
                GameManager.cameraWidth / 2f,
                GameManager.cameraHeight / 2f,
                ResourceManager.gamePauseTextureRegion,
                GameManager.engine.getVertexBufferObjectManager()
        ) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Local coordinates are checked against the sprite's width and height, so presses
                // outside its rectangle are ignored.
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    // If the sprite has been touched down, then resume the GameScene.
                    if (pTouchEvent.isActionDown()) {
                        SceneManager.resumeGameScene();
                    }
                }
                return true;
            }
        };
        // The image never moves or animates, so per-frame updates are skipped.
        gamePauseSprite.setIgnoreUpdate(true);
        attachChild(gamePauseSprite);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // If the scene was touched down, then resume the GameScene.
        if (pSceneTouchEvent.isActionDown()) {
            SceneManager.resumeGameScene();
        }
        // Release and move events are also consumed without action.
        return true;
    }
}
