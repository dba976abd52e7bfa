/* Stand-in for the Play Billing library's answer to a SKU details query that timed out. */
package com.android.billingclient.api;

public class QuerySkuDetailsTimeout implements Runnable {
    private final BillingClientImpl client;
    private final SkuDetailsResponseListener listener;

    /** The id is the one the compiler gave this runnable. */
    public QuerySkuDetailsTimeout(BillingClientImpl client, SkuDetailsResponseListener listener, int id) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logger.logFailure(BillingLogEntries.failed(24, 8, BillingResults.SERVICE_TIMEOUT));
        listener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
