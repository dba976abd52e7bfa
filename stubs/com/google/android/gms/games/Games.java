/* Stand-in for Play Games: its API, scope, options and leaderboards. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    public static class GamesOptions {
    }

    public static class Leaderboards {
        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            check(client);
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            check(client);
            // Keeps the higher score in memory, while Play Games sends it to its servers.
            client.scores.merge(leaderboardId, score, Math::max);
        }

        private static void check(GoogleApiClient client) {
            if (!client.hasConnectedApi(API)) {
                throw new IllegalStateException("The client is not connected with Games.API.");
            }
        }
    }
}
