// Stand-in for the RevMob ads SDK: no ad is ever shown; calls are only logged.
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMob {
    public static RevMob start(Activity activity) {
        return new RevMob();
    }

    public void showFullscreen(Activity activity) {
        Log.i("RevMob", "showFullscreen");
    }
}
