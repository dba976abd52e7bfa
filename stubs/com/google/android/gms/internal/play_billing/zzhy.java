/* Stand-in for the Play Billing library's log entry: what the client did, and with which result. */
package com.google.android.gms.internal.play_billing;

public class zzhy {
    private final String text;

    public zzhy(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
