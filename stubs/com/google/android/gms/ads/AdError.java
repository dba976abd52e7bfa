/* Stand-in for the Mobile Ads SDK's ad error. */
package com.google.android.gms.ads;

/**
 * Empty: it has no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
