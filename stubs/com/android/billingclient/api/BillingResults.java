/* Stand-in for the Play Billing library's common results. */
package com.android.billingclient.api;

public class BillingResults {
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3);
    public static final BillingResult CLIENT_CONNECTING = new BillingResult(5);
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5);
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
}
