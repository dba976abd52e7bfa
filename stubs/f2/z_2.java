/* Stand-in for the Play Billing library's delivery of purchase results to the purchases-updated listener. */
package f2;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.json.JSONException;

public class z_2 {
    private volatile m_2 listener;

    public z_2(m_2 listener) {
        this.listener = listener;
    }

    /** Hands the result, and the purchase in the store's JSON if there is one, to the listener on the main thread. */
    public void a(g_2 result, String purchaseJson) {
        new Handler(Looper.getMainLooper()).post(() -> {
            m_2 target = listener;
            if (target == null) {
                return;
            }
            try {
                target.onPurchasesUpdated(result,
                        purchaseJson == null ? null : Collections.singletonList(new Purchase(purchaseJson)));
            } catch (JSONException e) {
                target.onPurchasesUpdated(new g_2(5), null);
            }
        });
    }

    /** Detaches the listener: nothing more is delivered. */
    public void q() {
        listener = null;
    }
}
