/* Stand-in for the User Messaging Platform's form-load failure listener: hands the error to the dismiss listener. */
package com.google.android.gms.internal.consent_sdk;

import q4.ConsentInfo;
import q4.OnConsentFormDismissedListener;

public class zzbh {
    private final OnConsentFormDismissedListener listener;

    public zzbh(OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    void zza(ConsentInfo error) {
        listener.onConsentFormDismissed(error);
    }
}
