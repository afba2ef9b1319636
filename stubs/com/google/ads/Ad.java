// Stand-in for the old AdMob SDK's Ad.
package com.google.ads;

public interface Ad {
}
