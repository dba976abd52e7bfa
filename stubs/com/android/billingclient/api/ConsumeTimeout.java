/* Stand-in for the Play Billing library's answer to a consume call that timed out. */
package com.android.billingclient.api;

public class ConsumeTimeout implements Runnable {
    private final BillingClientImpl client;
    private final ConsumeResponseListener listener;
    private final ConsumeParams params;

    /** The ids are the ones the compiler gave this runnable. */
    public ConsumeTimeout(BillingClientImpl client, ConsumeResponseListener listener, ConsumeParams params, int id,
            int variant) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        client.logger.logFailure(BillingLogEntries.failed(24, 4, BillingResults.SERVICE_TIMEOUT));
        listener.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, params.purchaseToken);
    }
}
