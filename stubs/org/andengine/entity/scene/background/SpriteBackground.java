// Stand-in for AndEngine's SpriteBackground: holds the sprite that would be drawn behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
    private final Sprite mSprite;

    public SpriteBackground(final Sprite pSprite) {
        mSprite = pSprite;
    }
}
