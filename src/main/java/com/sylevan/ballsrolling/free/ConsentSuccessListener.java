/*
 * When UMP finishes updating consent information, forwards the event to the static
 * LongMainActivity.consentFormListener with the activity kept from construction, so the consent
 * form step follows the update.
 */
package com.sylevan.ballsrolling.free;

import com.google.android.ump.ConsentInformation;

/**
 * The success listener of the consent update: asks LongMainActivity for the consent form.
 */
public class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final LongMainActivity activity;

    /** The id is the one the compiler gave this listener. */
    public ConsentSuccessListener(int id, LongMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        LongMainActivity.consentFormListener(activity);
    }
}
