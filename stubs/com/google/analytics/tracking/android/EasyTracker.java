// Stand-in for the Google Analytics v3 EasyTracker: sends nothing; starts and stops are logged.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
    private static EasyTracker instance;

    public static EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        Log.i("EasyTracker", "activityStart " + activity.getLocalClassName());
    }

    public void activityStop(Activity activity) {
        Log.i("EasyTracker", "activityStop " + activity.getLocalClassName());
    }
}
