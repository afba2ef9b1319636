// Stand-in for AndEngine's VertexBufferObjectManager: nothing is uploaded or played here, so it only stands where the
// engine hands it on.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
