/* Stand-in for the Play Billing library's logger: writes to android.util.Log. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzb {
    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
