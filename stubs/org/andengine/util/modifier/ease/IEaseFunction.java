// Stand-in for AndEngine's IEaseFunction: the share of a change made after the seconds elapsed.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
