/* Stand-in for the Play Billing library's log of the client's calls: writes to android.util.Log. */
package l;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhy;

public class s_2 {
    /** A call that failed. */
    public void o(zzhy entry) {
        Log.w("BillingClient", entry.toString());
    }

    /** A call made. */
    public void p(zzhy entry) {
        Log.d("BillingClient", entry.toString());
    }
}
