/* Stand-in for the Play Billing library's log entries: the reason, the operation and the result. */
package f2;

import com.google.android.gms.internal.play_billing.zzhy;

public class l_2 {
    public static zzhy D(int reason, int operation, g_2 result) {
        return new zzhy("operation " + operation + " failed, reason " + reason + ": " + result);
    }

    public static zzhy F(int operation) {
        return new zzhy("operation " + operation);
    }
}
