package com.lorravel.flappy.angelic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.lorravel.flappy.angelic.scene.GameScene;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game from GameActivity and plays it as a user does: taps on its surface, time on the main Looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    /** Leaves any running game, then starts anew as a new process would: the settings cache starts empty. */
    protected void launch() {
        if (controller != null) {
            // The previous activity is paused and stopped, as leaving the app would do.
            controller.pause().stop();
        }
        newProcess();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle(0.1f);
    }

    /** The static state that a new process starts with. */
    protected static void newProcess() {
        set(GamePreferences.class, null, "instance", null);
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
    }

    protected static void idle(float seconds) {
        // Fractions of a millisecond are cut off: 1/60 s idles 16 ms, so 60 frames take 960 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected void touch(int action, float x, float y) {
        View view = get(activity, "mRenderSurfaceView");
        // Scene y counts up from the bottom and view y counts down from the top, so y is flipped;
        // both axes scale from camera size to view size. For example, y = cameraHeight − 70 lands
        // 70/cameraHeight of the view height below its top.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / GameManager.cameraWidth * view.getWidth(),
                (1 - y / GameManager.cameraHeight) * view.getHeight(), 0));
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void tap(Entity entity) {
        // Scene coordinates, so the parents' position, scale and rotation are included.
        float[] centre = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
        tap(centre[0], centre[1]);
    }

    /** The menu's play button sits 210 above the ground, which is 300 below the title. */
    protected GameScene play() {
        tap(GameManager.cameraWidth / 2f, GameManager.groundHeight + 210 + 93);
        return (GameScene) GameManager.engine.getScene();
    }

    /** Taps whenever the player sinks below the middle of the screen. */
    protected void fly(GameScene game, float seconds) {
        Entity player = get(game, "playerSprite");
        // seconds × 60 frames of 1/60 s each. Fractional frames round up, so 1.3 s gives 78
        // frames.
        for (int frame = 0; frame < seconds * 60; frame++) {
            // y grows upward, so a smaller y is lower on the screen.
            if (player.getY() < GameManager.cameraHeight / 2) {
                tap(100, 800);
            }
            idle(1 / 60f);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object object, String name) {
        try {
            // A wrong T fails with ClassCastException where the caller assigns the result.
            return (T) field(object.getClass(), name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * object is null for a static field.
     */
    protected static void set(Class<?> type, Object object, String name, Object value) {
        try {
            field(type, name).set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Walks up to the superclasses, since fields such as mHelper are declared there. The first
        // match from the subclass up wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
