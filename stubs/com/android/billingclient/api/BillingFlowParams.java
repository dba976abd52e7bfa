/* Stand-in for the Play Billing library's BillingFlowParams: the details of the product to buy. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    public final List<SkuDetails> skuDetailsList;

    public BillingFlowParams(List<SkuDetails> skuDetails) {
        skuDetailsList = skuDetails;
    }

    /** The builder of the params. */
    public static class Builder {
        public ArrayList<SkuDetails> skuDetailsList;

        /**
         * Unchecked here; the library's build throws without product details.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetailsList);
        }
    }
}
