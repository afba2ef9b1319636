// Stand-in for AndEngine's SoundManager: nothing is uploaded or played here, so it only stands where the
// engine hands it on.
package org.andengine.audio.sound;

public class SoundManager {
}
