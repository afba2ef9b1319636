// Stand-in for AndEngine's TextureManager: nothing is uploaded or played here, so it only stands where the
// engine hands it on.
package org.andengine.opengl.texture;

public class TextureManager {
}
