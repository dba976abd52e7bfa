package com.sylevan.ballsrolling.free;

import q4.ConsentInfo;
import q4.OnConsentFormDismissedListener;

/**
 * The consent form's dismiss listener: hands the outcome to LongMainActivity.
 */
public class ConsentForm implements OnConsentFormDismissedListener {
    private final LongMainActivity activity;

    public ConsentForm(LongMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(ConsentInfo consentInfo) {
        LongMainActivity.consentUpdateListener(activity, consentInfo);
    }
}
