/* Stand-in for the Play Billing library's log entries: the reason, the operation and the result. */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzhy;

public class BillingLogEntries {
    public static zzhy failed(int reason, int operation, BillingResult result) {
        return new zzhy("operation " + operation + " failed, reason " + reason + ": " + result);
    }

    public static zzhy called(int operation) {
        return new zzhy("operation " + operation);
    }
}
