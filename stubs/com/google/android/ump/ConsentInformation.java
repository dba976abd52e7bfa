/*
 * Stand-in for the User Messaging Platform's consent information: the consent is kept in the app's
 * preferences, so a later launch finds it. An update must be asked for on the main thread.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zzct;

public class ConsentInformation {
    private final SharedPreferences preferences;

    public ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        // True only after giveConsent(), while the SDK also answers true when consent is not
        // required.
        return preferences.getBoolean("consent_given", false);
    }

    public void giveConsent() {
        preferences.edit().putBoolean("consent_given", true).apply();
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        try {
            zzct.zza();
        } catch (IllegalStateException e) {
            failure.onConsentInfoUpdateFailure(new FormError(e.getMessage()));
            return;
        }
        // The request is ignored and nothing is fetched.
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
