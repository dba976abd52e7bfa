/* Stand-in for the Mobile Ads SDK's rewarded ad: a shown ad rewards the user, then is dismissed. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (present()) {
            // Rewards at once, while the SDK rewards only after the user watches.
            listener.onUserEarnedReward(new RewardItem());
        }
    }
}
