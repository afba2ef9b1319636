// Stand-in for the old AdMob SDK's interstitial: no ad is served, so it never becomes ready and its
// listener is never called.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
    private AdListener adListener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdMob", "interstitial loadAd");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
