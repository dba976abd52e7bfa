/*
 * Tests the Play Games path through GameHelper: signing in, opening leaderboards with on_Rank,
 * submitting scores with Set_RankValue, and a connection that follows start and stop. The
 * GoogleApiClient used here exposes isConnected and a scores map, which the assertions read
 * directly.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class PlayGamesTest extends GameHost {

    @Test
    public void rankShowsTheLeaderboardsOnceSignedIn() {
        LongMainActivity activity = launch();
        // setup starts the activity and GameHelper.onStart connects the client, so it is connected
        // by the time launch returns.
        assertTrue(activity.mHelper.getApiClient().isConnected());
        LongLongAdSDK.on_Rank();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5001, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.intent.getAction());
    }

    @Test
    public void rankBeforeSignInSignsIn() {
        // The activity is only created, so onStart has not connected the client and on_Rank must
        // sign in first.
        LongMainActivity activity = Robolectric.buildActivity(LongMainActivity.class).create().get();
        GameHelperListener installed = activity.mHelper.mListener;
        AtomicBoolean signedIn = new AtomicBoolean();
        // Wraps the installed listener to record a success while still passing both outcomes on,
        // so the app's own reactions still run.
        activity.mHelper.mListener = new GameHelperListener() {
            @Override
            public void onSignInFailed() {
                installed.onSignInFailed();
            }

            @Override
            public void onSignInSucceeded() {
                signedIn.set(true);
                installed.onSignInSucceeded();
            }
        };
        LongLongAdSDK.on_Rank();
        // No leaderboard opens synchronously; the sign-in completes only when the looper runs.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        idle();
        assertTrue(signedIn.get());
    }

    @Test
    public void scoresGoToTheLeaderboardOfTheirMode() {
        ActivityController<LongMainActivity> controller = Robolectric.buildActivity(LongMainActivity.class).create();
        GoogleApiClient client = controller.get().mHelper.getApiClient();
        // This score is sent before start, while the client is unconnected, so nothing is
        // recorded.
        LongLongAdSDK.Set_RankValue(30, 2);
        assertTrue(client.scores.isEmpty());
        controller.start();
        idle();
        LongLongAdSDK.Set_RankValue(40, 2);
        // Mode 2 lands in leaderboard_one_fling with the latest score, 40. The mode 5 score adds
        // no entry to the map.
        LongLongAdSDK.Set_RankValue(50, 5);
        assertEquals(Map.of("leaderboard_one_fling", 40L), client.scores);
    }

    @Test
    public void stoppingDisconnectsUntilStartedAgain() {
        ActivityController<LongMainActivity> controller = Robolectric.buildActivity(LongMainActivity.class).create().start();
        idle();
        GoogleApiClient client = controller.get().mHelper.getApiClient();
        // onStop disconnects at once, while the reconnect after start needs the looper to run.
        controller.stop();
        assertFalse(client.isConnected());
        controller.start();
        idle();
        assertTrue(client.isConnected());
    }
}
