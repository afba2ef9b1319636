/*
 * Builds a static information screen that needs no per-frame work. It shows the first background
 * texture stretched over the whole camera, two ground tiles along the bottom, a title and a
 * word-wrapped body text read from the app's string resources. All entities are created in the
 * constructor, so GameManager's engine, context and camera sizes and ResourceManager's regions and
 * fonts must already be set up. Releasing a touch anywhere on the scene switches back to the menu
 * through SceneManager.
 */
package com.lorravel.flappy.angelic.scene;

import com.lorravel.flappy.angelic.R;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.ResourceManager;
import com.lorravel.flappy.angelic.utility.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class InfoScene extends Scene {

    public InfoScene() {
        // Get the VertexBufferObjectManager reference for better code readability.
        VertexBufferObjectManager vbom = GameManager.engine.getVertexBufferObjectManager();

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
        Sprite[] groundSprite = new Sprite[2];
        // Two tiles are made, and both are drawn from the same ground region.
        for (int i = 0; i < groundSprite.length; i++) {
            groundSprite[i] = new Sprite(0, 0, ResourceManager.groundTextureRegion, vbom);
            // Positions are sprite centres, so tile 0 sits centred on x = 0 with its left half
            // off-screen, and each next tile shifts left by 2 pixels to overlap; with a
            // 100-pixel-wide region the centres are 0 and 98.
            groundSprite[i].setX(i * (groundSprite[i].getWidth() - 2));
            // Putting the centre half a tile height below groundHeight places the tile's top edge
            // exactly at groundHeight.
            groundSprite[i].setY(GameManager.groundHeight - groundSprite[i].getHeight() / 2);
            // The ground stays still on this screen, so the tiles are excluded from per-frame
            // updates.
            groundSprite[i].setIgnoreUpdate(true);
            attachChild(groundSprite[i]);
        }

        // Initialize the info title and attach it to the scene.
        Text infoTitle = new Text(
                GameManager.cameraWidth / 2f,
                GameManager.cameraHeight - 240,
                ResourceManager.strokeGameFont,
                GameManager.context.getResources().getString(R.string.info_title),
                GameManager.engine.getVertexBufferObjectManager()
        );
        // Its centre sits 240 units below the top of the camera.
        infoTitle.setIgnoreUpdate(true);
        attachChild(infoTitle);

        // Initialize the info text and attach it to the scene.
        Text infoText = new Text(
                GameManager.cameraWidth / 2f,
                GameManager.cameraHeight / 2f + 10,
                ResourceManager.smallStrokeGameFont,
                GameManager.context.getResources().getString(R.string.info_text),
                GameManager.engine.getVertexBufferObjectManager()
        );
        // Each wrapped line is centred within the wrap width rather than left-aligned.
        infoText.setHorizontalAlign(HorizontalAlign.CENTER);
        infoText.setAutoWrap(AutoWrap.WORDS);
        // Lines wider than 640 units break at word boundaries, growing the text downward and
        // upward around its fixed centre.
        infoText.setAutoWrapWidth(640);
        infoText.setIgnoreUpdate(true);
        attachChild(infoText);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Only the release leaves the screen, so a press or drag alone does nothing.
        if (pSceneTouchEvent.isActionUp()) {
            // When the touch is released, return to the MenuScene.
            SceneManager.setMenuScene();
        }
        // Returning true for every action marks all touches as handled by this scene.
        return true;
    }
}
