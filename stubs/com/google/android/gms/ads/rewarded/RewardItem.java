/* Stand-in for the Mobile Ads SDK's reward. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
