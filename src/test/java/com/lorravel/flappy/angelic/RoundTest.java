/*
 * Plays single rounds. Before each test the game is relaunched and play is tapped, and the scene's
 * player and obstacle sprites are read by reflection. Tests place obstacles with resetObstacles
 * and setX and overwrite private fields such as the score. They then advance main-Looper time to
 * watch flapping, scoring, the night fade, collisions, pausing, and the game-over dialog and its
 * buttons.
 */
package com.lorravel.flappy.angelic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorravel.flappy.angelic.entity.ObstacleSprite;
import com.lorravel.flappy.angelic.entity.PlayerSprite;
import com.lorravel.flappy.angelic.scene.GameScene;
import com.lorravel.flappy.angelic.scene.GameScene.GameState;
import com.lorravel.flappy.angelic.scene.PauseScene;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;
import com.lorravel.flappy.angelic.utility.SceneManager;
import com.lorravel.flappy.angelic.utility.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;

public class RoundTest extends GameTestBase {
    private GameScene game;
    private PlayerSprite player;
    private ObstacleSprite[] obstacles;

    @Before
    public void startRound() {
        launch();
        game = play();
        player = get(game, "playerSprite");
        obstacles = get(game, "obstacles");
    }

    /**
     * One tap starts the round, the score is forced by reflection, and 2 s lets the player fall
     * and end the round.
     */
    private void die(int score) {
        tap(100, 800);
        set(GameScene.class, game, "gameScore", score);
        idle(2);
    }

    @Test
    public void tapsStartAndFlapAndTheObstaclesComeAfterTwoSecondsAndAHolePassedScores() {
        // The first tap both starts the round and flaps.
        tap(100, 800);
        assertEquals(GameState.GAME_PLAYING, game.getGameState());
        assertFalse(((Sprite) get(game, "instructionsSprite")).isVisible());
        assertTrue(((Sprite) get(game, "pauseButton")).isVisible());
        assertTrue(((Text) get(game, "scoreText")).isVisible());
        float startY = player.getY();
        idle(0.3f);
        // Scene y grows upward. 0.3 s after the flap the player is more than 80 higher and has
        // negative rotation; by 0.9 s it is back below that height and has positive rotation.
        assertTrue(player.getY() > startY + 80);
        assertTrue(player.getRotation() < 0);
        idle(0.6f);
        assertTrue(player.getY() < startY + 80);
        assertTrue(player.getRotation() > 0);

        float obstacleX = obstacles[0].getX();
        obstacles[0].resetObstacles(590);
        // While fly keeps the player up, the obstacles hold still through the first second, have
        // moved by 2.3 s, and have passed the player by 3.9 s, scoring 1.
        fly(game, 1);
        assertEquals(obstacleX, obstacles[0].getX(), 0f);
        fly(game, 1.3f);
        assertTrue(obstacles[0].getX() < obstacleX);
        fly(game, 1.6f);
        assertTrue(obstacles[0].getX() < player.getX());
        assertEquals(GameState.GAME_PLAYING, game.getGameState());
        assertEquals("1", ((Text) get(game, "scoreText")).getText());
    }

    @Test
    public void aPointIsScoredOnceInItsWindowAndEveryFifthTurnsTheNight() {
        // After this tap, waitTime is set to 0 to lift the hold on the obstacles, and a score of 4
        // makes the next point the fifth.
        tap(100, 800);
        set(GameScene.class, game, "waitTime", 0f);
        set(GameScene.class, game, "gameScore", 4);
        obstacles[0].resetObstacles((int) player.getY());
        // The pair is placed at the player's height and 22 to its right, inside the window where a
        // point counts.
        obstacles[0].setX(player.getX() + 22);
        idle(0.05f);
        assertEquals("5", ((Text) get(game, "scoreText")).getText());
        Sprite night = get(game, "nightBackground");
        idle(0.5f);
        assertTrue(night.isVisible());
        assertTrue(night.getAlpha() > 0 && night.getAlpha() < 1);
        idle(0.6f);
        // 1.1 s later the score is still 5, so the point counted once, and the night layer has
        // finished fading in.
        assertEquals("5", ((Text) get(game, "scoreText")).getText());
        assertEquals(1f, night.getAlpha(), 0f);
    }

    @Test
    public void hittingThePipeOrTheGroundEndsTheRoundAndTheDialogShowsOnTheGround() {
        die(60);
        assertEquals(GameState.GAME_OVER, game.getGameState());
        assertTrue(((Sprite) get(game, "dialogSprite")).isVisible());
        assertEquals("60", ((Text) get(game, "dialogScoreText")).getText());
        assertEquals("60", ((Text) get(game, "dialogHighscoreText")).getText());
        // A score of 60 becomes the new highscore, earns medal tile 1 and leaves the player on
        // tile 2.
        assertEquals(1, ((TiledSprite) get(game, "medalsSprite")).getCurrentTileIndex());
        assertEquals(2, ((TiledSprite) player).getCurrentTileIndex());
        assertEquals(60, GamePreferences.getInstance().getHighscore());

        tap((Sprite) get(game, "restartButtonSprite"));
        tap(100, 800);
        // The pair is placed at the player's x with an argument 400 above its y, so the round ends
        // at once. The dialog, however, waits until the player lands 2 s later.
        obstacles[0].resetObstacles((int) player.getY() + 400);
        obstacles[0].setX(player.getX());
        idle(0.05f);
        assertEquals(GameState.GAME_OVER, game.getGameState());
        assertFalse(((Sprite) get(game, "dialogSprite")).isVisible());
        idle(2);
        assertTrue(((Sprite) get(game, "dialogSprite")).isVisible());
        assertEquals("0", ((Text) get(game, "dialogScoreText")).getText());
        assertEquals("60", ((Text) get(game, "dialogHighscoreText")).getText());
        // A score of 0 keeps the highscore at 60 and gives medal tile 0.
        assertEquals(0, ((TiledSprite) get(game, "medalsSprite")).getCurrentTileIndex());
    }

    @Test
    public void pipesCollideOnlyWithThePlayersOpaquePixels() {
        float x = player.getX();
        float y = player.getY();
        obstacles[0].resetObstacles((int) y + 100);
        obstacles[0].setX(x + 110);
        // With the pair's argument 100 above the player's y, an offset of 110 misses and 60 hits;
        // with an argument 160 below, the same x hits.
        assertFalse(obstacles[0].checkCollision(player));
        obstacles[0].setX(x + 60);
        assertTrue(obstacles[0].checkCollision(player));
        obstacles[0].resetObstacles((int) y - 160);
        obstacles[0].setX(x);
        assertTrue(obstacles[0].checkCollision(player));
    }

    @Test
    public void pauseFreezesTheRoundAndATapResumesWithAFlap() {
        tap(100, 800);
        tap((Sprite) get(game, "pauseButton"));
        assertTrue(game.getChildScene() instanceof PauseScene);
        float pausedY = player.getY();
        idle(0.5f);
        // While the PauseScene is the child scene, the player does not move at all.
        assertEquals(pausedY, player.getY(), 0f);
        tap(100, 800);
        // A tap closes the pause scene and flaps, so the player rises within 0.1 s.
        assertNull(game.getChildScene());
        idle(0.1f);
        assertTrue(player.getY() > pausedY);

        controller.pause().stop();
        // Stopping the activity during play pauses the round, and starting and resuming it leaves
        // the round paused.
        assertTrue(game.getChildScene() instanceof PauseScene);
        controller.start().resume();
        idle(0.5f);
        assertTrue(game.getChildScene() instanceof PauseScene);
    }

    @Test
    public void gameOverButtonsMailShareRestartAndGoToTheMenu() {
        die(7);
        tap((Sprite) get(game, "mailButtonSprite"));
        // The mail button starts a chooser, and the mail intent is the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.feedback_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        tap((Sprite) get(game, "shareButtonSprite"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text begins with the forced score.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Scored 7 "));

        tap((Sprite) get(game, "restartButtonSprite"));
        // Restart returns to an unstarted round with the dialog hidden.
        assertEquals(GameState.GAME_NOT_STARTED, game.getGameState());
        assertFalse(((Sprite) get(game, "dialogSprite")).isVisible());
        die(0);
        tap((Sprite) get(game, "menuButtonSprite"));
        assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
    }

    @Test
    public void backFromTheGameReturnsToTheMenu() {
        activity.onBackPressed();
        assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
        // Back from a round goes to the menu and does not close the activity.
        assertFalse(activity.isFinishing());
    }
}
