/* Stand-in for the Play Billing library's BillingFlowParams: the details of the product to buy. */
package f2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class f_2 {
    public final List<SkuDetails> a;

    public f_2(List<SkuDetails> skuDetails) {
        a = skuDetails;
    }
}
