// Stand-in for AndEngine's Sound: there is no sound device here, so it keeps its state and plays
// nothing.
package org.andengine.audio.sound;

public class Sound {
    private boolean mReleased;

    public void play() {
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        mReleased = true;
    }
}
