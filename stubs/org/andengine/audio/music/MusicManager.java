// Stand-in for AndEngine's MusicManager: nothing is uploaded or played here, so it only stands where the
// engine hands it on.
package org.andengine.audio.music;

public class MusicManager {
}
