// Stand-in for the Chartboost ads SDK: no ad is ever cached or shown; calls are only logged.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    private static final String TAG = "Chartboost";

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "start " + appId);
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** True only when a shown ad took the back key; none is ever shown. */
    public static boolean onBackPressed() {
        return false;
    }

    public static void cacheInterstitial(String location) {
        Log.i(TAG, "cacheInterstitial " + location);
    }

    public static void showInterstitial(String location) {
        Log.i(TAG, "showInterstitial " + location);
    }
}
