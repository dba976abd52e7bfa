/*
 * Stand-in part shared by the Mobile Ads SDK's full-screen ads: a load succeeds on the main thread; an ad
 * shows once, then reports its dismissal; a second show fails. Each load and show is logged under "Ads".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    protected static <T extends FullScreenAd> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        Log.i("Ads", ad.getClass().getSimpleName() + " loading " + adUnitId);
        // Always succeeds, while the SDK may call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** True when the ad shows; its dismissal follows on the main thread. */
    protected boolean present() {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return false;
        }
        shown = true;
        Log.i("Ads", getClass().getSimpleName() + " shown");
        FullScreenContentCallback shownTo = callback;
        // Dismissed at once, while the SDK waits for the user.
        new Handler(Looper.getMainLooper()).post(shownTo::onAdDismissedFullScreenContent);
        return true;
    }
}
