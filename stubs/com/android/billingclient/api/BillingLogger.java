/* Stand-in for the Play Billing library's log of the client's calls: writes to android.util.Log. */
package com.android.billingclient.api;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhy;

public class BillingLogger {
    /** A call that failed. */
    public void logFailure(zzhy entry) {
        Log.w("BillingClient", entry.toString());
    }

    /** A call made. */
    public void logCall(zzhy entry) {
        Log.d("BillingClient", entry.toString());
    }
}
