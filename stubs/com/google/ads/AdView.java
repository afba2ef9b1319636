// Stand-in for the old AdMob SDK's banner: an ordinary, empty View; no ad is served.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdMob", "banner loadAd");
    }
}
