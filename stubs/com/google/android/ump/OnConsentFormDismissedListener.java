/* Stand-in for the User Messaging Platform's form dismiss listener: the error is null when the form closed normally. */
package com.google.android.ump;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
