package com.lorravel.flappy.angelic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorravel.flappy.angelic.utility.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game in its host, Robolectric: the activity the manifest's launcher intent names, then
 * the engine runs until the menu shows, and the scene reached is printed.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.lorravel.flappy.angelic.Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Runs this class through JUnit so that the Robolectric runner builds the Android environment.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Robolectric leaves its main thread running, so the run ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher activity. If the manifest has no launcher intent, the intent is
        // null and this throws.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup();
        System.out.println("Started " + launcher.getSimpleName() + ", scene: " + SceneManager.getSceneType());
        // At most 600 steps of 16 ms, about 9.6 s of looper time, stopping once the menu shows.
        for (int frame = 0; frame < 600 && SceneManager.getSceneType() != SceneManager.SceneType.MENU_SCENE; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Prints whatever scene was reached. The test does not fail if the menu never shows.
        System.out.println("Scene reached: " + SceneManager.getSceneType());
    }
}
