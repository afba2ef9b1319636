// Stand-in for the Play Games sign-in helper: no Google service. The app starts signed out, and a
// sign-in the user starts succeeds at once and tells the listener.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
    private final GamesClient gamesClient = new GamesClient();
    private GameHelperListener listener;
    private boolean signedIn;

    public GameHelper(Activity activity) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    /** There is no connection to open or close. */
    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        listener.onSignInSucceeded();
    }

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }
}
