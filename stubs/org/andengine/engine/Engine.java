// Stand-in for AndEngine's Engine: no GL thread and no rendering. Its update loop runs on the main
// Looper while started, and touches from the RenderSurfaceView reach the scene on that same thread.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long FRAME_MILLISECONDS = 16;

    private final EngineOptions mEngineOptions;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    /**
     * This runs on the main Looper, reposting itself about every 16 ms and passing the measured
     * time since the last tick, whereas AndEngine runs updates on a separate update thread.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            mHandler.postDelayed(this, FRAME_MILLISECONDS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, FRAME_MILLISECONDS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    protected void onUpdate(final float pSecondsElapsed) {
        onTickUpdate(pSecondsElapsed);
    }

    /** One step: the engine's update handlers first, then the scene. */
    protected void onTickUpdate(final float pSecondsElapsed) {
        for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
    }

    /** Turns a touch on the view into camera units (origin bottom-left, y up) for the scene. */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        // Unlike AndEngine, whose onTouch returns false while the engine is stopped and passes
        // touches to its update thread, this hands each touch straight to the scene and always
        // returns true.
        final Camera camera = mEngineOptions.getCamera();
        final float x = camera.getXMin() + pMotionEvent.getX() / pView.getWidth() * camera.getWidth();
        final float y = camera.getYMin() + (1 - pMotionEvent.getY() / pView.getHeight()) * camera.getHeight();
        int action = pMotionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = TouchEvent.ACTION_DOWN;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            action = TouchEvent.ACTION_UP;
        }
        if (mScene != null) {
            mScene.onSceneTouchEvent(new TouchEvent(x, y, action));
        }
        return true;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }
}
