// Stand-in for AndEngine's IRendererListener: told when the surface is there to draw on.
package org.andengine.opengl.view;

public interface IRendererListener {
    void onSurfaceCreated();
}
