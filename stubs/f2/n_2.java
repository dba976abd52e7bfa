/* Stand-in for the Play Billing library's SkuDetailsResponseListener. */
package f2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface n_2 {
    void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> skuDetails);
}
