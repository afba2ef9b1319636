/*
 * Displays the splash logo stretched to the full camera width and height as the scene background,
 * with no children, touch handling or update logic. The logo region must be loaded before
 * construction, and the vertex buffer manager is taken from GameManager's context.
 */
package com.lorravel.flappy.angelic.scene;

import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {

    public SplashScene() {
        // Initialize the background sprite and set it as scene background.
        setBackground(new SpriteBackground(
                new Sprite(
                        GameManager.cameraWidth / 2f,
                        GameManager.cameraHeight / 2f,
                        GameManager.cameraWidth,
                        GameManager.cameraHeight,
                        ResourceManager.splashLogoTextureRegion,
                        GameManager.context.getVertexBufferObjectManager()
                )
        ));
    }
}
