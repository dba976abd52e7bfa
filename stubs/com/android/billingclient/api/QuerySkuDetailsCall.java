/* Stand-in for the Play Billing library's SKU details query: the service's details, to the listener on the main thread. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetailsCall implements Callable<Void> {
    private final BillingClientImpl client;
    private final String type;
    private final List<String> skus;
    private final SkuDetailsResponseListener listener;

    public QuerySkuDetailsCall(BillingClientImpl client, String type, List<String> skus,
            SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (String json : client.service.getSkuDetails(type, skus)) {
            details.add(new SkuDetails(json));
        }
        // Always reports OK, unlike the Play Billing library, which passes on the response code
        // the service returns.
        client.uiThreadHandler().post(() -> listener.onSkuDetailsResponse(BillingResults.OK, details));
        return null;
    }
}
