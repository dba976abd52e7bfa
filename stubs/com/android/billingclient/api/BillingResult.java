/*
 * Stand-in for the Play Billing library's BillingResult. Codes: OK 0, USER_CANCELED 1, BILLING_UNAVAILABLE 3,
 * DEVELOPER_ERROR 5, ITEM_NOT_OWNED 8, SERVICE_DISCONNECTED -1, SERVICE_TIMEOUT -3.
 */
package com.android.billingclient.api;

public class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "response code " + responseCode;
    }
}
