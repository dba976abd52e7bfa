/* Stand-in for the Play Billing library's ConsumeParams: the purchase token to consume. */
package com.android.billingclient.api;

public class ConsumeParams {
    public String purchaseToken;
}
