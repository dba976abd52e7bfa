/* Stand-in for the Play Billing library's ConsumeResponseListener. */
package f2;

public interface j_2 {
    void onConsumeResponse(g_2 billingResult, String purchaseToken);
}
