/*
 * Drives the menu with taps at its buttons' camera positions and checks what each one does. It
 * covers the splash then the menu at start, play starting an idle round, the sound toggle and how
 * it persists across a relaunch, the info scene, the rate link, sign-in and the leaderboard, and a
 * press dragged off a button.
 */
package com.lorravel.flappy.angelic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.google.example.games.basegameutils.GameHelper;
import com.lorravel.flappy.angelic.scene.GameScene;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;
import com.lorravel.flappy.angelic.utility.ResourceManager;
import com.lorravel.flappy.angelic.utility.SceneManager;
import com.lorravel.flappy.angelic.utility.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends GameTestBase {

    /**
     * The height above the ground, 123, where the scores and rate buttons are tapped. It uses the
     * same 93 that play() adds to its button's 210.
     */
    private static final float SMALL_BUTTONS_Y = 30 + 93;

    @Test
    public void launchShowsTheSplashThenTheMenuWithMusic() {
        // Calls newProcess and setup directly rather than launch, which idles, so the splash scene
        // can be seen before the Looper runs.
        newProcess();
        Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals(SceneType.SPLASH_SCENE, SceneManager.getSceneType());
        idle(0.1f);
        // A tenth of a second of Looper time is enough to load the menu and start the music.
        assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
        assertTrue(ResourceManager.backgroundMusic.isPlaying());
    }

    @Test
    public void playStartsAnIdleRound() {
        launch();
        GameScene game = play();
        assertEquals(SceneType.GAME_SCENE, SceneManager.getSceneType());
        assertEquals(GameScene.GameState.GAME_NOT_STARTED, game.getGameState());
        assertTrue(((Sprite) get(game, "instructionsSprite")).isVisible());
        assertFalse(((Sprite) get(game, "pauseButton")).isVisible());
        Sprite player = get(game, "playerSprite");
        Sprite ground = ((Sprite[]) get(game, "groundSprites"))[0];
        float playerY = player.getY();
        float groundX = ground.getX();
        idle(0.2f);
        // In the idle round the player bobs: after 0.2 s it has moved more than 1 but at most
        // 10.5, while the ground has scrolled.
        assertNotEquals(playerY, player.getY(), 1f);
        assertEquals(playerY, player.getY(), 10.5f);
        assertNotEquals(groundX, ground.getX(), 1f);
    }

    @Test
    public void soundButtonSwitchesSoundAndTheChoiceSurvivesARestart() {
        launch();
        TiledSprite sound = get(GameManager.engine.getScene(), "soundButtonSprite");
        tap(sound);
        assertFalse(GamePreferences.getInstance().getSoundToggle());
        // Turning sound off shows tile 1 and stops the music, and a pause and resume must not
        // start the music again.
        assertEquals(1, sound.getCurrentTileIndex());
        assertFalse(ResourceManager.backgroundMusic.isPlaying());
        controller.pause().resume();
        assertFalse(ResourceManager.backgroundMusic.isPlaying());

        // A relaunch empties the preferences cache, so the off state here is read back from
        // storage.
        launch();
        sound = get(GameManager.engine.getScene(), "soundButtonSprite");
        assertEquals(1, sound.getCurrentTileIndex());
        assertFalse(ResourceManager.backgroundMusic.isPlaying());
        tap(sound);
        assertTrue(GamePreferences.getInstance().getSoundToggle());
        assertEquals(0, sound.getCurrentTileIndex());
        assertTrue(ResourceManager.backgroundMusic.isPlaying());
    }

    @Test
    public void infoButtonOpensInfoAndAReleaseReturns() {
        launch();
        tap(70, GameManager.cameraHeight - 70);
        assertEquals(SceneType.INFO_SCENE, SceneManager.getSceneType());
        // Pressing leaves the info scene open; only the release returns to the menu.
        touch(MotionEvent.ACTION_DOWN, 500, 500);
        assertEquals(SceneType.INFO_SCENE, SceneManager.getSceneType());
        touch(MotionEvent.ACTION_UP, 500, 500);
        assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
    }

    @Test
    public void rateButtonOpensTheMarketPage() {
        launch();
        // Taps the rate button, 90 right of centre; the scores button sits 90 left of centre.
        tap(GameManager.cameraWidth / 2f + 90, GameManager.groundHeight + SMALL_BUTTONS_Y);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.lorravel.flappy.angelic", intent.getDataString());
    }

    @Test
    public void scoresButtonSignsInThenOpensTheLeaderboardAndDeathsSubmit() {
        launch();
        GameHelper helper = get(activity, "mHelper");
        float scoresX = GameManager.cameraWidth / 2f - 90;
        tap(scoresX, GameManager.groundHeight + SMALL_BUTTONS_Y);
        // The first tap only starts sign-in. Sign-in completes within 1.1 s of Looper time and
        // opens no activity.
        assertFalse(helper.isSignedIn());
        idle(1.1f);
        assertTrue(helper.isSignedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once signed in, the same button opens the leaderboard for a result, with request code
        // 1001 and the configured leaderboard id.
        tap(scoresX, GameManager.groundHeight + SMALL_BUTTONS_Y);
        ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, leaderboard.requestCode);
        assertTrue(leaderboard.intent.toUri(0).contains(activity.getString(R.string.leaderboard_id)));

        GameScene game = play();
        tap(100, 800);
        idle(2);
        // A round lost with no point scored submits 0, which ends the first GamesClient log
        // message.
        assertTrue(ShadowLog.getLogsForTag("GamesClient").get(0).msg.endsWith(" 0"));
        tap((Sprite) get(game, "scoresButtonSprite"));
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aTouchDraggedOffAButtonDoesNothing() {
        launch();
        float playY = GameManager.groundHeight + 210 + 93;
        touch(MotionEvent.ACTION_DOWN, GameManager.cameraWidth / 2f, playY);
        // The press starts on play but moves 150 below it before the release, so no scene change
        // follows.
        touch(MotionEvent.ACTION_MOVE, GameManager.cameraWidth / 2f, playY - 150);
        touch(MotionEvent.ACTION_UP, GameManager.cameraWidth / 2f, playY - 150);
        assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
    }
}
