// Stand-in for AndEngine's FontManager: nothing is uploaded or played here, so it only stands where the
// engine hands it on.
package org.andengine.opengl.font;

public class FontManager {
}
