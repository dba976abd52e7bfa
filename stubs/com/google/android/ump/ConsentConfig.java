/* Stand-in for the User Messaging Platform's consent request settings. */
package com.google.android.ump;

public class ConsentConfig {
    public boolean tagForUnderAgeOfConsent;

    public ConsentConfig(int flags) {
    }
}
