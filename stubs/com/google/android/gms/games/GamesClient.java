// Stand-in for the Play Games client: no Google service. The leaderboard intent carries the
// leaderboard's id, and submitted scores are logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

public class GamesClient {
    public static final String ACTION_SHOW_LEADERBOARD = "games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
    }
}
