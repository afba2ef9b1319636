// Stand-in for AndEngine's EngineOptions: renderer, audio and device options are kept as values;
// nothing renders or plays, so only the camera is read.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Apart from the camera, these values are only stored here, whereas AndEngine uses them to set up
 * the renderer, sound, wake lock and update thread.
 */
public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final IResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final RenderOptions mRenderOptions = new RenderOptions();
    private final AudioOptions mAudioOptions = new AudioOptions();
    private WakeLockOptions mWakeLockOptions;
    private int mUpdateThreadPriority;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mResolutionPolicy = pResolutionPolicy;
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
    }

    public void setUpdateThreadPriority(final int pUpdateThreadPriority) {
        mUpdateThreadPriority = pUpdateThreadPriority;
    }

    public static class RenderOptions {
        private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();
        private boolean mDithering;

        public ConfigChooserOptions getConfigChooserOptions() {
            return mConfigChooserOptions;
        }

        public void setDithering(final boolean pDithering) {
            mDithering = pDithering;
        }
    }

    public static class ConfigChooserOptions {
        private boolean mRequestedMultiSampling;

        public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
            mRequestedMultiSampling = pRequestedMultiSampling;
        }
    }

    public static class AudioOptions {
        private final SoundOptions mSoundOptions = new SoundOptions();
        private boolean mNeedsSound;
        private boolean mNeedsMusic;

        public SoundOptions getSoundOptions() {
            return mSoundOptions;
        }

        public void setNeedsSound(final boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
        }

        public void setNeedsMusic(final boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
        }
    }

    public static class SoundOptions {
        private int mMaxSimultaneousStreams;

        public void setMaxSimultaneousStreams(final int pMaxSimultaneousStreams) {
            mMaxSimultaneousStreams = pMaxSimultaneousStreams;
        }
    }
}
