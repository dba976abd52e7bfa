/* Stand-in for the User Messaging Platform's form-loaded listener: shows the form on the activity. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.OnConsentFormDismissedListener;

public class zzbg {
    private final Activity activity;
    private final OnConsentFormDismissedListener listener;

    public zzbg(Activity activity, OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    void zza(zzbq form) {
        form.show(activity, listener);
    }
}
