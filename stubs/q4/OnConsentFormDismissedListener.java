/* Stand-in for the User Messaging Platform's form dismiss listener: the error is null when the form closed normally. */
package q4;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(ConsentInfo error);
}
