// Stand-in for the Facebook SDK 3 Session: never opened, and takes activity results without acting.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Session {
    private static Session activeSession;

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** The stand-in never changes a session's state, so nothing calls this back. */
    public interface StatusCallback {
    }
}
