/*
 * Implements the Play Services client callbacks around a GoogleApiClient that the activity builds
 * and assigns to mGoogleApiClient; that field must be set before onStart or
 * beginUserInitiatedSignIn is called. onStart and onStop tie the connection to the activity's
 * started state. Every successful connect reports success to mListener, and every failure reports
 * failure with no resolution attempted. A suspended connection is reconnected straight away.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Signs the player in to Play Games. LongMainActivity builds its client from these fields; the
 * helper connects it while the activity is started and tells the listener how the sign-in ended.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public boolean mSetupDone = false;
    public GameHelperListener mListener;
    public Activity mActivity;
    public GoogleApiClient.Builder mGoogleApiClientBuilder;
    public GoogleApiClient mGoogleApiClient;
    // Flags: 1 = games, which the leaderboards need
    public int mRequestedClients = 1;
    public Games.GamesOptions mGamesApiOptions = new Games.GamesOptions();

    public GameHelper(Activity activity) {
        mActivity = activity;
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public void onStart(Activity activity) {
        mActivity = activity;
        mGoogleApiClient.connect();
    }

    public void onStop() {
        mGoogleApiClient.disconnect();
    }

    /**
     * When already connected, success is reported at once on the calling thread. Otherwise success
     * arrives later through onConnected, or failure through onConnectionFailed.
     */
    public void beginUserInitiatedSignIn() {
        if (mGoogleApiClient.isConnected()) {
            mListener.onSignInSucceeded();
        } else {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once; mListener hears nothing until onConnected or onConnectionFailed
        // runs.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        mListener.onSignInFailed();
    }
}
