// Stand-in for AndEngine's IResolutionPolicy: how the surface view is sized in its parent.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
