/*
 * Passes the UMP form-dismissed callback to the static LongMainActivity.consentUpdateListener,
 * together with the activity kept at construction and the form error, which UMP gives as null when
 * no error occurred.
 */
package com.sylevan.ballsrolling.free;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormDismissedListener;

/**
 * The consent form's dismiss listener: hands the outcome to LongMainActivity.
 */
public class ConsentForm implements OnConsentFormDismissedListener {
    private final LongMainActivity activity;

    public ConsentForm(LongMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        LongMainActivity.consentUpdateListener(activity, formError);
    }
}
