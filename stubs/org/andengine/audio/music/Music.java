// Stand-in for AndEngine's Music: there is no sound device here, so it keeps its state (playing,
// looping, released) and plays nothing.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;
    private boolean mReleased;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        mPlaying = false;
        mReleased = true;
    }
}
