/*
 * Builds one obstacle from two pixel-perfect sprites grouped under a single entity. Each sprite
 * gets its own deep copy of the shared texture region. resetObstacles moves both sprites
 * vertically around a hole position, and checkCollision tests the player against either sprite.
 */
package com.lorravel.flappy.angelic.entity;

import com.belsavo.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;
import com.belsavo.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.ResourceManager;

import org.andengine.entity.Entity;

public class ObstacleSprite extends Entity {
    private PixelPerfectSprite topObstacle;
    private PixelPerfectSprite bottomObstacle;

    public ObstacleSprite() {
        topObstacle = new PixelPerfectSprite(0, 0, ResourceManager.obstacleTextureRegion.deepCopy(), GameManager.engine.getVertexBufferObjectManager());
        // A negative Y scale mirrors the top sprite, so its end faces down toward the hole.
        topObstacle.setScaleY(-1);

        attachChild(topObstacle);

        bottomObstacle = new PixelPerfectSprite(0, 0, ResourceManager.obstacleTextureRegion.deepCopy(), GameManager.engine.getVertexBufferObjectManager());

        attachChild(bottomObstacle);
    }

    public void resetObstacles(int holePosition) {
        // Each obstacle sits 150 away from the centre of the hole
        topObstacle.setY(holePosition + topObstacle.getHeight() / 2 + 150.0F);
        // Example: with hole 400 and height 300, the bottom sprite's centre is 400 - 150 - 150 =
        // 100, so its top edge sits at 250.
        bottomObstacle.setY(holePosition - bottomObstacle.getHeight() / 2 - 150.0F);
    }

    public boolean checkCollision(PixelPerfectAnimatedSprite playerSprite) {
        // The check short-circuits: the bottom sprite is tested only when the top one misses.
        return topObstacle.collidesWith(playerSprite) || bottomObstacle.collidesWith(playerSprite);
    }
}
