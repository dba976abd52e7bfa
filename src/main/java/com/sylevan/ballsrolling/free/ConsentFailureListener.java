package com.sylevan.ballsrolling.free;

import q4.ConsentInfo;
import q4.ConsentInformation;

/**
 * The failure listener of the consent update: hands the error to LongMainActivity.
 */
public class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** The id is the one the compiler gave this listener. */
    public ConsentFailureListener(int id) {
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentInfo error) {
        LongMainActivity.consentErrorListener(error);
    }
}
