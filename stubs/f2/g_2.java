/*
 * Stand-in for the Play Billing library's BillingResult. Codes: OK 0, USER_CANCELED 1, BILLING_UNAVAILABLE 3,
 * DEVELOPER_ERROR 5, ITEM_NOT_OWNED 8, SERVICE_DISCONNECTED -1, SERVICE_TIMEOUT -3.
 */
package f2;

public class g_2 {
    public final int a;

    public g_2(int responseCode) {
        a = responseCode;
    }

    @Override
    public String toString() {
        return "response code " + a;
    }
}
