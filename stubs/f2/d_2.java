/* Stand-in for the Play Billing library's BillingFlowParams builder. */
package f2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class d_2 {
    public ArrayList<SkuDetails> d;

    public f_2 a() {
        return new f_2(d);
    }
}
