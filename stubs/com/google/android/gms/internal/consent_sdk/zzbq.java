/*
 * Stand-in for the User Messaging Platform's consent form and its loader: the form is a dialog whose
 * button gives consent; closing it either way tells the dismiss listener. No form loads once consent is given.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormDismissedListener;

public class zzbq {
    private final ConsentInformation information;

    zzbq(ConsentInformation information) {
        this.information = information;
    }

    public void zzb(zzbg onLoaded, zzbh onFailed) {
        if (information.canRequestAds()) {
            onFailed.zza(new FormError("No form: consent is already given."));
        } else {
            onLoaded.zza(this);
        }
    }

    void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("This game shows ads. May they be personalised?")
                .setPositiveButton("Consent", (dialog, which) -> information.giveConsent())
                .setNegativeButton("Not now", null)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
