/* Stand-in for the Play Billing library's connection to the Play Store's billing service. */
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

public class BillingServiceConnection implements ServiceConnection {
    private final BillingClientImpl client;
    public final Object lock = new Object();
    /** Set when the client ends the connection: the setup listener is told nothing more. */
    public boolean ended;
    public BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (lock) {
            if (ended) {
                return;
            }
            client.service = (InAppBillingService) service;
            client.connectionState = 2;
            if (listener != null) {
                // Reports OK as soon as the service binds, unlike the Play Billing library, which
                // first asks the service whether billing is supported.
                listener.onBillingSetupFinished(BillingResults.OK);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.connectionState = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingServiceDisconnected();
            }
        }
    }
}
