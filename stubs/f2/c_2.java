/* Stand-in for the Play Billing library's BillingClientStateListener. */
package f2;

public interface c_2 {
    void onBillingSetupFinished(g_2 billingResult);

    void onBillingServiceDisconnected();
}
