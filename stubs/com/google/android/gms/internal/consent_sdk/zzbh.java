/* Stand-in for the User Messaging Platform's form-load failure listener: hands the error to the dismiss listener. */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormDismissedListener;

public class zzbh {
    private final OnConsentFormDismissedListener listener;

    public zzbh(OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    void zza(FormError error) {
        listener.onConsentFormDismissed(error);
    }
}
