/*
 * Adapts the UMP consent-info failure callback to a static LongMainActivity method, so no activity
 * reference is held here; the FormError is passed on unchanged.
 */
package com.sylevan.ballsrolling.free;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The failure listener of the consent update: hands the error to LongMainActivity.
 */
public class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** The id is the one the compiler gave this listener. */
    public ConsentFailureListener(int id) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        LongMainActivity.consentErrorListener(error);
    }
}
