/*
 * Stand-in for Play services' API client (sign-in services are not rebuilt): connect() answers on the main
 * thread as a signed-in player; the client keeps that player's best score on each leaderboard.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {
    private final ConnectionCallbacks callbacks;
    private final List<Api> apis;
    private boolean connecting;
    private boolean connected;
    /** The best score submitted to each leaderboard id. */
    public final Map<String, Long> scores = new HashMap<String, Long>();

    GoogleApiClient(ConnectionCallbacks callbacks, List<Api> apis) {
        this.callbacks = callbacks;
        this.apis = apis;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasConnectedApi(Api api) {
        return connected && apis.contains(api);
    }

    public void connect() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            callbacks.onConnected(null);
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final ConnectionCallbacks callbacks;
        private final List<Api> apis = new ArrayList<Api>();

        /**
         * The failure listener is dropped, so unlike Play services no connection failure is ever
         * reported.
         */
        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            this.callbacks = callbacks;
        }

        public Builder addApi(Api api, Object... options) {
            apis.add(api);
            return this;
        }

        /**
         * Scopes are ignored, while Play services asks the user to grant them.
         */
        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks, apis);
        }
    }
}
