/* Stand-in for the Play Billing library's delivery of purchase results to the purchases-updated listener. */
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import org.json.JSONException;

public class PurchasesDelivery {
    private volatile PurchasesUpdatedListener listener;

    public PurchasesDelivery(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Hands the result, and the purchase in the store's JSON if there is one, to the listener on the main thread. */
    public void deliver(BillingResult result, String purchaseJson) {
        new Handler(Looper.getMainLooper()).post(() -> {
            PurchasesUpdatedListener target = listener;
            if (target == null) {
                return;
            }
            try {
                target.onPurchasesUpdated(result,
                        purchaseJson == null ? null : Collections.singletonList(new Purchase(purchaseJson)));
            } catch (JSONException e) {
                target.onPurchasesUpdated(new BillingResult(5), null);
            }
        });
    }

    /** Detaches the listener: nothing more is delivered. */
    public void detach() {
        listener = null;
    }
}
