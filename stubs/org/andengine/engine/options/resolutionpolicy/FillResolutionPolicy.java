// Stand-in for AndEngine's FillResolutionPolicy: the surface fills its parent, as the layout
// params of BaseGameActivity.createSurfaceViewLayoutParams() ask.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
