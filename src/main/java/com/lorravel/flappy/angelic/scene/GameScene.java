/*
 * A side-scrolling tap-to-fly game scene that owns every entity of one round: two backgrounds,
 * five recycled obstacles, four ground tiles, the player, the score, the instructions and a
 * game-over dialog with five buttons. A tap moves the round from GAME_NOT_STARTED to GAME_PLAYING
 * and gives the player an upward speed; onManagedUpdate then scrolls ground and obstacles, scores
 * passes, checks collisions and applies gravity until the player reaches the ground, which shows
 * the dialog. The constructor builds and attaches the entities but sets no game state;
 * restartScene places the obstacles, hides the dialog and puts the round into GAME_NOT_STARTED. A
 * pause button swaps in a PauseScene child, and resumeScene undoes it.
 */
package com.lorravel.flappy.angelic.scene;

import android.content.Intent;

import com.lorravel.flappy.angelic.R;
import com.lorravel.flappy.angelic.entity.ObstacleSprite;
import com.lorravel.flappy.angelic.entity.PlayerSprite;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;
import com.lorravel.flappy.angelic.utility.ResourceManager;
import com.lorravel.flappy.angelic.utility.SceneManager;
import com.lorravel.flappy.angelic.utility.ShareHelper;

import java.util.Calendar;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as its own scene touch listener; jumps come from onSceneTouchEvent while the buttons handle
 * their own touch areas.
 */
public class GameScene extends Scene implements IOnSceneTouchListener, IUpdateHandler {
    // Fields ...
    private GameState gameState;
    /**
     * Current phase of the round; the update loop, the touch handler and the dialog buttons all
     * branch on it.
     */
    private GamePreferences gamePreferences = GamePreferences.getInstance();
    private VertexBufferObjectManager vbom = GameManager.engine.getVertexBufferObjectManager();
    private Random random = new Random();
    /**
     * Set only while a PauseScene is attached; gameState stays GAME_PLAYING meanwhile, so this
     * flag is what makes onSceneTouchEvent ignore taps.
     */
    private boolean isPaused;
    // Background ...
    private Sprite nightBackground;
    // Obstacles ...
    private ObstacleSprite[] obstacles;
    // Ground ...
    private Sprite[] groundSprites;
    // Player ...
    private PlayerSprite playerSprite;
    // Score ...
    private int gameScore;
    /**
     * Live score shown during play; hidden before the first tap and once the dialog appears.
     */
    private Text scoreText;
    private Sprite pauseButton;
    // Instructions ...
    private Sprite instructionsSprite;
    // Dialog ...
    private Sprite dialogSprite;
    /**
     * Tile index picks the medal, from 0 to 3 as chosen by getMedalWonId.
     */
    private TiledSprite medalsSprite;
    private Text dialogScoreText;
    private Text dialogHighscoreText;
    // Buttons ...
    private Sprite menuButtonSprite;
    /**
     * The five dialog buttons are attached to the scene rather than the dialog, and receive
     * touches only between showGameOverDialog and restartScene, which register and unregister
     * their touch areas.
     */
    private Sprite scoresButtonSprite;
    private Sprite restartButtonSprite;
    private Sprite mailButtonSprite;
    private Sprite shareButtonSprite;
    // Constants ...
    public static final int OBSTACLE_HOLE_HEIGHT = 300;
    private static final int OBSTACLE_GAP_WIDTH = 400;
    /**
     * Lowest and highest values calculateHolePosition may return, keeping a full hole height clear
     * of both the ground and the top of the camera.
     */
    private static final int OBSTACLE_HOLE_MIN_HEIGHT = (int) GameManager.groundHeight + OBSTACLE_HOLE_HEIGHT;
    private static final int OBSTACLE_HOLE_MAX_HEIGHT = (int) GameManager.cameraHeight - OBSTACLE_HOLE_HEIGHT;
    /**
     * Distance in scene units that ground and obstacles move per frame; it is not scaled by
     * elapsed time.
     */
    public static final float SCENE_MOVEMENT_SPEED = 4.5f;
    /**
     * Seconds the obstacles stay still after the first tap; counted down in onManagedUpdate.
     */
    private static final float INITIAL_WAITING_TIME = 2.0f;
    /**
     * Added to verticalSpeed each second; with the jump speed below, a jump rises for 0.4 s before
     * falling.
     */
    private static final float FALLING_CONSTANT = 1500.0f;
    /**
     * Negative means upward, because onManagedUpdate subtracts verticalSpeed from the y
     * coordinate.
     */
    private static final float JUMP_SPEED = -600.0f;
    private static final float ROTATION_SPEED = -30.0f;
    private static final float ROTATION_CONSTANT = 90.0f;
    // Physics ...
    private float verticalSpeed;
    /**
     * Rotation in degrees applied to the player; a tap sets it to -30 and it then grows by 90 per
     * second up to 90.
     */
    private float rotationSpeed;
    /**
     * Last computed y before clamping to the ground; once it drops below the ground height the
     * update loop stops the physics and shows the dialog.
     */
    private float positionY;
    /**
     * Remaining delay before obstacles start moving, reset to INITIAL_WAITING_TIME by
     * restartScene.
     */
    private float waitTime;

    public GameScene() {
        // The day background is the scene background; the night one is a separate child faded in
        // and out over it.
        setBackground(new SpriteBackground(new Sprite(GameManager.cameraWidth / 2f, GameManager.cameraHeight / 2f, GameManager.cameraWidth, GameManager.cameraHeight, ResourceManager.backgroundTextureRegion[0], vbom)));
        nightBackground = new Sprite(GameManager.cameraWidth / 2f, GameManager.cameraHeight / 2f, GameManager.cameraWidth, GameManager.cameraHeight, ResourceManager.backgroundTextureRegion[1], vbom);
        nightBackground.setVisible(false);
        // Starting at alpha 0 makes the first changeBackground call fade the night background in.
        nightBackground.setAlpha(0);
        attachChild(nightBackground);
        // Obstacles ...
        obstacles = new ObstacleSprite[5];
        // Five obstacles are created once and recycled by moveObstacles rather than allocated
        // during play.
        for (int i = 0; i < 5; i++) {
            obstacles[i] = new ObstacleSprite();
            attachChild(obstacles[i]);
        }

        groundSprites = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            groundSprites[i] = new Sprite(0, 0, ResourceManager.groundTextureRegion.deepCopy(), vbom);
            // Each tile sits one unit less than its width after the previous, so neighbouring
            // tiles overlap and leave no gap; each gets its own deep copy of the texture region.
            groundSprites[i].setX(i * (groundSprites[i].getWidth() - 1));
            groundSprites[i].setY(GameManager.groundHeight - groundSprites[i].getHeight() / 2f);
            attachChild(groundSprites[i]);
        }
        // Player ...
        playerSprite = new PlayerSprite(GameManager.cameraWidth / 3f, GameManager.cameraHeight / 2f, ResourceManager.playerTextureRegion, vbom);
        attachChild(playerSprite);
        // Score ...
        scoreText = new Text(GameManager.cameraWidth / 2f, GameManager.cameraHeight - 250f, ResourceManager.strokeGameFont, "1234567890", vbom);
        scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        attachChild(scoreText);

        pauseButton = new Sprite(GameManager.cameraWidth - 66f, GameManager.cameraHeight - 66f, ResourceManager.pauseButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touch-area binding is enabled below, so a button keeps getting move and up
                // events after the finger slides off; this bounds check makes a release outside
                // the sprite do nothing.
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) {
                            ResourceManager.buttonClickSound.play();
                        }
                    } else if (pTouchEvent.isActionUp()) {
                        pauseScene();
                    }
                }
                // Returning true even outside the bounds keeps the scene touch listener from
                // turning a press on the pause button into a jump.
                return true;
            }
        };
        registerTouchArea(pauseButton);
        attachChild(pauseButton);
        // Instructions ...
        instructionsSprite = new Sprite(GameManager.cameraWidth / 2f, GameManager.cameraHeight / 2f, ResourceManager.instructionsTextureRegion, vbom);
        attachChild(instructionsSprite);

        // Game over dialog ...
        dialogSprite = new Sprite(GameManager.cameraWidth / 2f, GameManager.groundHeight + 430f, ResourceManager.dialogBGTextureRegion, vbom);
        attachChild(dialogSprite);
        medalsSprite = new TiledSprite(278f, 145f, ResourceManager.medalsTextureRegion, vbom);
        // The medal and both texts are children of the dialog, so their coordinates are relative
        // to the dialog sprite.
        dialogSprite.attachChild(medalsSprite);

        dialogScoreText = new Text(456f, 215f, ResourceManager.largeGameFontWhite, "1234567890", vbom);
        dialogScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        dialogSprite.attachChild(dialogScoreText);

        dialogHighscoreText = new Text(456f, 102, ResourceManager.largeGameFontWhite, "1234567890", vbom);
        dialogHighscoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        dialogSprite.attachChild(dialogHighscoreText);

        // Dialog buttons, only active once the game is over ...
        menuButtonSprite = new Sprite(0, 0, ResourceManager.menuButtonTextureRegion.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Outside GAME_OVER the default Sprite handling runs, so the button reacts only
                // after a round ends; the same guard appears on every dialog button.
                if (gameState != GameState.GAME_OVER) {
                    return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }

                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) {
                            ResourceManager.buttonClickSound.play();
                        }
                    } else if (pTouchEvent.isActionUp()) {
                        SceneManager.setMenuScene();
                    }
                }
                return true;
            }
        };
        menuButtonSprite.setX(dialogSprite.getX() - 200f);
        // Placed below the dialog's bottom edge: dialog centre minus half its height, minus half
        // the button height, minus a 60-unit margin.
        menuButtonSprite.setY(dialogSprite.getY() - dialogSprite.getHeight() / 2f - menuButtonSprite.getHeight() / 2f - 60f);
        attachChild(menuButtonSprite);

        scoresButtonSprite = new Sprite(0, 0, ResourceManager.scoresButtonTextureRegion.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (gameState != GameState.GAME_OVER) {
                    return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) {
                            ResourceManager.buttonClickSound.play();
                        }
                    } else if (pTouchEvent.isActionUp()) {
                        GameManager.context.openLeaderboardsActivity();
                    }
                }
                return true;
            }
        };
        scoresButtonSprite.setX(dialogSprite.getX());
        scoresButtonSprite.setY(dialogSprite.getY() - dialogSprite.getHeight() / 2f - scoresButtonSprite.getHeight() / 2f - 20f);
        attachChild(scoresButtonSprite);


        restartButtonSprite = new Sprite(0, 0, ResourceManager.restartButtonTextureRegion.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (gameState != GameState.GAME_OVER) {
                    return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) {
                            ResourceManager.buttonClickSound.play();
                        }
                    } else if (pTouchEvent.isActionUp()) {
                        // Restarts in place; the same GameScene instance is reused for the next
                        // round.
                        GameScene.this.restartScene();
                    }
                }
                return true;
            }
        };
        restartButtonSprite.setX(dialogSprite.getX() + 200f);
        restartButtonSprite.setY(dialogSprite.getY() - dialogSprite.getHeight() / 2f - restartButtonSprite.getHeight() / 2f - 33f);
        attachChild(restartButtonSprite);

        mailButtonSprite = new Sprite(0, 0, ResourceManager.mailButtonTextureRegion.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (gameState != GameState.GAME_OVER) {
                    return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) {
                            ResourceManager.buttonClickSound.play();
                        }
                    } else if (pTouchEvent.isActionUp()) {
                        Intent email = new Intent(Intent.ACTION_SEND);
                        // Builds a mail intent addressed to the feedback address from resources;
                        // the message/rfc822 type makes the chooser list mail apps.
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{GameManager.context.getResources().getString(R.string.feedback_mail)});
                        email.putExtra(Intent.EXTRA_SUBJECT, GameManager.context.getResources().getString(R.string.feedback_title));
                        email.setType("message/rfc822");
                        GameManager.context.startActivity(Intent.createChooser(email, "Choose an Email client:"));
                    }
                }
                return true;
            }
        };
        mailButtonSprite.setX((mailButtonSprite.getWidth() / 2f) + 40f);
        mailButtonSprite.setY(GameManager.groundHeight - 10f);
        attachChild(mailButtonSprite);

        shareButtonSprite = new Sprite(0, 0, ResourceManager.shareButtonTextureRegion.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (gameState != GameState.GAME_OVER) {
                    return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight()) {
                    if (pTouchEvent.isActionDown()) {
                        if (gamePreferences.getSoundToggle()) {
                            ResourceManager.buttonClickSound.play();
                        }
                    } else if (pTouchEvent.isActionUp()) {
                        // The share dialog is Android UI, so it is built on the UI thread;
                        // gameScore is read when the runnable runs.
                        GameManager.context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String title = GameManager.context.getResources().getString(R.string.share_title);
                                String message = "Scored " + gameScore + " in Flappy Angel Bird. Are you better?";
                                ShareHelper shareHelper = new ShareHelper(GameManager.context, title, message);
                                shareHelper.showShareDialog();
                            }
                        });
                    }
                }
                return true;
            }
        };
        shareButtonSprite.setX(GameManager.cameraWidth - ((shareButtonSprite.getWidth() / 2f) + 40f));
        shareButtonSprite.setY(GameManager.groundHeight - 10f);
        attachChild(shareButtonSprite);

        // Scene listeners ...
        setOnSceneTouchListener(this);
        // With binding enabled, move and up events go to the touch area that got the down event,
        // which the bounds checks in each button rely on.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public GameState getGameState() {
        return gameState;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Runs children and modifiers first, including the obstacles, the player animation and the
        // night-background fade.
        super.onManagedUpdate(pSecondsElapsed);

        // The ground also scrolls on the instructions screen, and stops once the round is over or
        // paused.
        if (gameState != GameState.GAME_OVER && gameState != GameState.GAME_PAUSED) {
            moveGround();
        }
        if (gameState == GameState.GAME_PLAYING) {
            // Obstacles stay still until the two-second delay has run out.
            if (waitTime > 0.0f) {
                waitTime -= pSecondsElapsed;
            } else {
                moveObstacles();
            }
            checkObstaclePassed();
            checkCollisions();
        }
        // Player physics; once the player hits the ground the game over dialog is shown
        if (gameState != GameState.GAME_NOT_STARTED) {
            // Lowest y for the player's centre: half its height above the ground line, sunk 4
            // units into it.
            float minHeight = GameManager.groundHeight + playerSprite.getHeight() / 2f - 4f;
            // The test uses the previous frame's unclamped positionY, so the frame that drops it
            // below minHeight still clamps the sprite to the ground, and the next frame takes the
            // else branch.
            if (positionY >= minHeight) {
                // Worked step at 60 frames per second just after a tap: y rises by 600/60 = 10
                // units, then the speed becomes -600 + 1500/60 = -575.
                positionY = playerSprite.getY() - verticalSpeed * pSecondsElapsed;
                verticalSpeed += FALLING_CONSTANT * pSecondsElapsed;
                playerSprite.setY(Math.max(positionY, minHeight));
                playerSprite.setRotation(rotationSpeed);
                rotationSpeed += ROTATION_CONSTANT * pSecondsElapsed;
                // Caps the nose-down tilt at 90 degrees.
                if (rotationSpeed > ROTATION_CONSTANT) {
                    rotationSpeed = ROTATION_CONSTANT;
                }
            } else if (!dialogSprite.isVisible()) {
                playerSprite.setCurrentTileIndex(2);
                // A player who falls to the ground without hitting an obstacle is still playing
                // here, so the death handling runs now; after a collision it has already run.
                if (gameState == GameState.GAME_PLAYING) {
                    onPlayerDeath();
                }
                showGameOverDialog();
            }
        }
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Only action-down events are consumed; every other event returns false.
        boolean handled = true;

        if (pSceneTouchEvent.isActionDown()) {
            if (!isPaused) {
                // The flap sound plays for any tap before the round ends, including the first tap
                // on the instructions screen.
                if (gameState != GameState.GAME_OVER) {
                    if (gamePreferences.getSoundToggle()) {
                        ResourceManager.flappingWingsSound.play();
                    }
                }
                // The first tap starts the round and, because the next check then sees
                // GAME_PLAYING, also makes the first jump.
                if (gameState == GameState.GAME_NOT_STARTED) {
                    gameState = GameState.GAME_PLAYING;
                    playerSprite.unregisterLoopEntityModifier();
                    instructionsSprite.setVisible(false);
                    pauseButton.setVisible(true);
                    scoreText.setVisible(true);
                }
                if (gameState == GameState.GAME_PLAYING) {
                    // Taps do nothing while the player is above the top of the camera, so it
                    // cannot climb higher.
                    if (playerSprite.getY() < GameManager.cameraHeight) {
                        verticalSpeed = JUMP_SPEED;
                        rotationSpeed = ROTATION_SPEED;
                    }
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }

    public void pauseScene() {
        // Pausing is only possible mid-round; a tap on the pause button in any other state is
        // ignored.
        if (gameState == GameState.GAME_PLAYING) {
            PauseScene pauseScene = new PauseScene();
            pauseScene.setBackgroundEnabled(false);

            // The PauseScene is drawn over this scene and takes the touches; this scene's own
            // updating is switched off on the next line.
            setChildScene(pauseScene, false, true, false);
            pauseButton.setVisible(false);
            setIgnoreUpdate(true);
            this.isPaused = true;
        }
    }

    public void resumeScene() {
        setIgnoreUpdate(false);
        pauseButton.setVisible(true);
        // Resuming gives the player a fresh jump instead of continuing the speed held at pause
        // time.
        verticalSpeed = JUMP_SPEED;
        rotationSpeed = ROTATION_SPEED;
        clearChildScene();
        this.isPaused = false;
    }

    public void restartScene() {
        // Puts the scene back on the instructions screen; the next tap starts play.
        this.gameState = GameState.GAME_NOT_STARTED;
        this.waitTime = INITIAL_WAITING_TIME;
        this.isPaused = false;
        this.gameScore = 0;

        for (int i = 0; i < 5; i++) {
            obstacles[i].resetObstacles(calculateHolePosition());
            // Obstacles start 100 units past the right edge, 400 apart: obstacle 2 sits at
            // cameraWidth + 900.
            obstacles[i].setX(GameManager.cameraWidth + i * OBSTACLE_GAP_WIDTH + 100f);
        }

        pauseButton.setVisible(false);
        scoreText.setVisible(false);
        scoreText.setText(gameScore + "");
        instructionsSprite.setVisible(true);
        playerSprite.unregisterLoopEntityModifier();
        // After resetSprite the player's y becomes the starting positionY, so the physics restarts
        // from rest.
        playerSprite.resetSprite();
        verticalSpeed = 0.0f;
        rotationSpeed = 0.0f;
        positionY = playerSprite.getY();

        dialogSprite.setVisible(false);
        dialogSprite.setIgnoreUpdate(true);

        menuButtonSprite.setVisible(false);
        menuButtonSprite.setIgnoreUpdate(true);
        // Hidden buttons also lose their touch areas; showGameOverDialog registers them again.
        unregisterTouchArea(menuButtonSprite);

        scoresButtonSprite.setVisible(false);
        scoresButtonSprite.setIgnoreUpdate(true);
        unregisterTouchArea(scoresButtonSprite);

        restartButtonSprite.setVisible(false);
        restartButtonSprite.setIgnoreUpdate(true);
        unregisterTouchArea(restartButtonSprite);

        mailButtonSprite.setVisible(false);
        mailButtonSprite.setIgnoreUpdate(true);
        unregisterTouchArea(mailButtonSprite);

        shareButtonSprite.setVisible(false);
        shareButtonSprite.setIgnoreUpdate(true);
        unregisterTouchArea(shareButtonSprite);

        for (int i = 0; i < 5; i++) {
            obstacles[i].resetObstacles(calculateHolePosition());
            obstacles[i].setX(GameManager.cameraWidth + i * OBSTACLE_GAP_WIDTH + 100f);
        }
    }

    private int calculateHolePosition() {
        // Random.nextInt returns 0 up to one less than its bound and throws for a bound of zero or
        // less, so the result lies in [MIN, MAX) and the camera must be taller than groundHeight +
        // 600.
        return OBSTACLE_HOLE_MIN_HEIGHT + random.nextInt(OBSTACLE_HOLE_MAX_HEIGHT - OBSTACLE_HOLE_MIN_HEIGHT);
    }


    private void incrementScore() {
        if (gamePreferences.getSoundToggle()) {
            ResourceManager.coinObjectSound.play();
        }
        // Pre-increment updates the score before it is shown, so the first pass displays 1.
        scoreText.setText(++gameScore + "");
        // Every fifth point toggles day and night: score 5 fades the night in, 10 fades it out, 15
        // in again.
        if (gameScore % 5 == 0) {
            changeBackground();
        }
    }

    private void moveGround() {
        for (int i = 0; i < 4; i++) {
            groundSprites[i].setX(groundSprites[i].getX() - SCENE_MOVEMENT_SPEED);
            // Once a tile is fully off the left edge it jumps ahead by four overlapping tile
            // widths, landing just behind the right-most tile: for a width of 200, a tile wraps
            // below x = -110 and moves forward by 796.
            if (groundSprites[i].getX() < -(groundSprites[i].getWidth() / 2f) - 10f) {
                groundSprites[i].setX(groundSprites[i].getX() + 4 * (groundSprites[i].getWidth() - 1));
            }
        }
    }

    private void moveObstacles() {
        for (int i = 0; i < 5; i++) {
            obstacles[i].setX(obstacles[i].getX() - SCENE_MOVEMENT_SPEED);
            // An obstacle that has left the screen moves 5 × 400 = 2000 units forward, keeping the
            // 400-unit spacing behind the last one, and gets a new random hole height.
            if (obstacles[i].getX() < -(obstacles[i].getWidth() / 2f) - 100f) {
                obstacles[i].setX(obstacles[i].getX() + 5 * OBSTACLE_GAP_WIDTH);
                obstacles[i].resetObstacles(calculateHolePosition());
            }
        }
    }

    private ObstacleSprite getNearestObstacle() {
        for (int i = 0; i < 5; i++) {
            // Returns the first obstacle within 124 horizontal units of the player; with obstacles
            // 400 apart, at most one can be that close, and null means none is.
            float distance = Math.abs(obstacles[i].getX() - playerSprite.getX());
            if (distance < 31 * 4) {
                return obstacles[i];
            }
        }
        return null;
    }

    private void checkObstaclePassed() {
        ObstacleSprite obstacleHoleSprite = getNearestObstacle();
        if (obstacleHoleSprite != null) {
            float difference = obstacleHoleSprite.getX() - playerSprite.getX();
            // The gap shrinks by exactly 4.5 each frame, and this window (15.5, 20] is 4.5 wide,
            // so each obstacle scores on exactly one frame as it reaches the player: a gap of 22
            // becomes 17.5, which scores, then 13.
            if (difference <= 5 * 4f && difference > 3.875f * 4f) {
                incrementScore();
            }
        }
    }

    private void checkCollisions() {
        ObstacleSprite obstacleHoleSprite = getNearestObstacle();
        // Only the nearest obstacle is tested; the overlap test itself is
        // ObstacleSprite.checkCollision.
        if (obstacleHoleSprite != null && obstacleHoleSprite.checkCollision(playerSprite)) {
            onPlayerDeath();
        }
    }

    private void changeBackground() {
        AlphaModifier alphaModifier;
        // An alpha of exactly 0 means the night background is fully hidden, so it fades in over
        // one second; any other value fades it out.
        if (nightBackground.getAlpha() == 0) {
            alphaModifier = new AlphaModifier(1f, 0f, 1f);
            alphaModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                    // Made visible as the fade-in starts so the rise from 0 is drawn.
                    nightBackground.setVisible(true);
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                }
            });
        } else {
            alphaModifier = new AlphaModifier(1f, 1f, 0f);
            alphaModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                    // Hidden only after the fade-out completes, so the fade stays visible.
                    nightBackground.setVisible(false);
                }
            });
        }
        nightBackground.registerEntityModifier(alphaModifier);
    }

    public void onPlayerDeath() {
        // Setting GAME_OVER first stops scoring, collisions and the ground scroll from the next
        // frame, while the player keeps falling until it reaches the ground.
        gameState = GameState.GAME_OVER;
        playerSprite.startDeathAnimation();

        if (gamePreferences.getSoundToggle()) {
            ResourceManager.playerHitSound.play();
        }
        // Stores the score only when it beats the saved highscore; the dialog reads the saved
        // value afterwards.
        if (gamePreferences.getHighscore() < gameScore) {
            gamePreferences.setHighscore(gameScore);
        }
        GameManager.context.submitLeaderboardsScore();

        pauseButton.setVisible(false);
        long timeNow = Calendar.getInstance().getTimeInMillis();

        // When more than the interval has passed since the stored time, the current time is saved
        // as the last ad time.
        if (timeNow - gamePreferences.getLastTimeAdShown() > 300000) { // 5 min
            if (gameState == GameState.GAME_OVER) {
                gamePreferences.setLastTimeAdShown(timeNow);
            }
        }
    }

    private int getMedalWonId() {
        // Medal tiles by score: under 50 gives 0, 50–99 gives 1, 100–199 gives 2, 200 or more
        // gives 3; for instance, 120 gives tile 2.
        return gameScore < 50 ? 0 : gameScore < 100 ? 1 : gameScore < 200 ? 2 : 3;
    }

    private void showGameOverDialog() {
        dialogScoreText.setText(gameScore + "");
        // Shows the saved highscore, which onPlayerDeath has already raised if this round beat it.
        dialogHighscoreText.setText(gamePreferences.getHighscore() + "");
        medalsSprite.setCurrentTileIndex(getMedalWonId());

        menuButtonSprite.setIgnoreUpdate(false);
        menuButtonSprite.setVisible(true);
        // Registering the touch areas here is what lets the dialog buttons receive touches at all;
        // restartScene unregisters them.
        registerTouchArea(menuButtonSprite);

        scoresButtonSprite.setIgnoreUpdate(false);
        scoresButtonSprite.setVisible(true);
        registerTouchArea(scoresButtonSprite);

        restartButtonSprite.setIgnoreUpdate(false);
        restartButtonSprite.setVisible(true);
        registerTouchArea(restartButtonSprite);

        mailButtonSprite.setIgnoreUpdate(false);
        mailButtonSprite.setVisible(true);
        registerTouchArea(mailButtonSprite);

        shareButtonSprite.setIgnoreUpdate(false);
        shareButtonSprite.setVisible(true);
        registerTouchArea(shareButtonSprite);

        dialogSprite.setIgnoreUpdate(false);
        dialogSprite.setVisible(true);
        playerSprite.setCurrentTileIndex(2);

        scoreText.setVisible(false);
    }

    /**
     * GAME_PAUSED is tested in onManagedUpdate but is not assigned here; pausing is tracked by
     * isPaused.
     */
    public enum GameState {
        GAME_NOT_STARTED, GAME_PLAYING, GAME_PAUSED, GAME_OVER
    }
}
