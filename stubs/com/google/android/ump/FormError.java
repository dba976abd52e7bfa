/* Stand-in for the User Messaging Platform's form error: why the consent update or the form failed. */
package com.google.android.ump;

/**
 * Carries no error code, unlike the SDK's FormError.
 */
public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
