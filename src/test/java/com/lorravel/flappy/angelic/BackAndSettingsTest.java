/*
 * Checks what the back key does from the info scene and the menu, including the rate prompt that a
 * back press from the menu can raise. Also checks that settings come back after a relaunch and
 * that none of them can be read in the stored files. The prompt is reached by writing a launch
 * count and a first-launch time into GamePreferences before pressing back. Dialog buttons are
 * clicked and the main Looper is run so their handlers have acted.
 */
package com.lorravel.flappy.angelic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;
import com.lorravel.flappy.angelic.utility.SceneManager;
import com.lorravel.flappy.angelic.utility.SceneManager.SceneType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BackAndSettingsTest extends GameTestBase {
    /**
     * Three days in milliseconds: 259,200,000.
     */
    private static final long THREE_DAYS = 3 * 24 * 60 * 60 * 1000L;

    /**
     * With a count of 4 and a first launch exactly three days ago, this back press from the menu
     * reaches the fifth exit and the prompt shows.
     */
    private AlertDialog backAfterFiveExitsAndThreeDays() {
        GamePreferences.getInstance().setLaunchCount(4);
        GamePreferences.getInstance().setTimeFirstLaunch(System.currentTimeMillis() - THREE_DAYS);
        activity.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the queued main-Looper tasks so the click's effects are visible to the asserts.
        idle(0);
    }

    @Test
    public void backFromInfoGoesToTheMenuAndFromTheMenuCloses() {
        launch();
        // Taps the info button, 70 in from the left and from the top.
        tap(70, GameManager.cameraHeight - 70);
        activity.onBackPressed();
        assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One close from the menu counted as one exit and stored a first-launch time.
        assertEquals(1, GamePreferences.getInstance().getLaunchCount());
        assertTrue(GamePreferences.getInstance().getTimeFirstLaunch() > 0);
    }

    @Test
    public void theRatePromptWaitsForFiveExitsAndThreeDays() {
        launch();
        GamePreferences preferences = GamePreferences.getInstance();
        preferences.setLaunchCount(4);
        // One minute short of three days, so reaching the fifth exit alone does not raise the
        // prompt.
        preferences.setTimeFirstLaunch(System.currentTimeMillis() - THREE_DAYS + 60000);
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        preferences.setLaunchCount(3);
        preferences.setTimeFirstLaunch(System.currentTimeMillis() - THREE_DAYS);
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // From a count of 3 the first press reaches 4 and the second reaches 5; only then does the
        // prompt show.
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theRatePromptsButtonsRateLaterOrNever() {
        launch();
        GamePreferences preferences = GamePreferences.getInstance();
        // Later restarts the wait: the count goes back to 0, the first launch becomes now, and the
        // prompt stays enabled.
        click(backAfterFiveExitsAndThreeDays(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, preferences.getLaunchCount());
        assertTrue(preferences.getTimeFirstLaunch() > System.currentTimeMillis() - 1000);
        assertTrue(preferences.getShowRateDialog());

        click(backAfterFiveExitsAndThreeDays(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(preferences.getShowRateDialog());
        // With the prompt turned off, a further back press leaves the count at 5.
        activity.onBackPressed();
        assertEquals(5, preferences.getLaunchCount());

        preferences.setShowRateDialog(true);
        // Rate opens the market page for the package, turns the prompt off and closes the
        // activity.
        click(backAfterFiveExitsAndThreeDays(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lorravel.flappy.angelic", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(preferences.getShowRateDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSurviveARestartAndAreStoredEncrypted() throws Exception {
        launch();
        GamePreferences preferences = GamePreferences.getInstance();
        preferences.setHighscore(123);
        preferences.setSoundToggle(false);
        preferences.setShowRateDialog(false);
        preferences.setLaunchCount(2);
        preferences.setTimeFirstLaunch(456789);

        launch();
        preferences = GamePreferences.getInstance();
        assertEquals(123, preferences.getHighscore());
        assertFalse(preferences.getSoundToggle());
        assertFalse(preferences.getShowRateDialog());
        assertEquals(2, preferences.getLaunchCount());
        assertEquals(456789, preferences.getTimeFirstLaunch());
        StringBuilder stored = new StringBuilder();
        for (File file : new File(activity.getApplicationInfo().dataDir, "shared_prefs").listFiles()) {
            stored.append(Files.readString(file.toPath()));
        }
        assertTrue(stored.toString().contains("<string name="));
        // Entries are stored as string elements, and neither the setting names nor their written
        // values, not even false, appear in plain text.
        assertFalse(stored.toString().matches("(?s).*(highscore|sound|launch|456789|123|false).*"));
    }
}
