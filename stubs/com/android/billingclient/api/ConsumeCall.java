/* Stand-in for the Play Billing library's consume call: the service consumes the token, the listener hears on the main thread. */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class ConsumeCall implements Callable<Void> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    /** The id is the one the compiler gave this call. */
    public ConsumeCall(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener, int id) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = new BillingResult(client.service.consume(params.purchaseToken));
        client.uiThreadHandler().post(() -> listener.onConsumeResponse(result, params.purchaseToken));
        return null;
    }
}
