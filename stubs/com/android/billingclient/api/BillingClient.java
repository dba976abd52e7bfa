/* Stand-in for the Play Billing library's BillingClient. */
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {
    /** Launches the purchase flow of the product in the params. */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
