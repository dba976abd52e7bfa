/* Stand-in for the Play Billing library's PurchasesUpdatedListener. */
package f2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface m_2 {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
}
