// Stand-in for AndEngine's ScreenOrientation; the manifest fixes the orientation here.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
