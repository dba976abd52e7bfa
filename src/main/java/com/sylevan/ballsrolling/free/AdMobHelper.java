/*
 * Holds at most one interstitial in a field. load fills the field when the SDK's callback reports
 * success and clears it when loading fails. show takes the ad out of the field before displaying
 * it, so a later show cannot reach the same ad. A dismissal or a failed display calls load again,
 * so one ad is normally kept in reserve between shows.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial ad loaded and shows it on request; the next one loads once it closes.
 */
public class AdMobHelper {
    public Activity activity;
    private InterstitialAd interstitialAd;

    /**
     * Takes a LongMainActivity but stores it as a plain Activity, which load then passes to the
     * SDK as its context.
     */
    public AdMobHelper(LongMainActivity activity) {
        this.activity = activity;
    }

    public void load() {
        // The request is asynchronous and the field keeps its old value until one of the callbacks
        // below runs. A show made in the meantime finds no ad and starts another load.
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load nothing retries on its own; the next call to show
                        // requests a new ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Shows the loaded interstitial on the given activity. An ad is single-use, so the next one is
     * loaded after it closes or fails to show; with none loaded, one is requested.
     */
    public void show(Activity on) {
        InterstitialAd ad = interstitialAd;
        // Cleared before the ad is displayed, so a second show before the callbacks fire finds
        // nothing rather than the same ad.
        interstitialAd = null;
        if (ad == null) {
            load();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                load();
            }
        });
        ad.show(on);
    }
}
