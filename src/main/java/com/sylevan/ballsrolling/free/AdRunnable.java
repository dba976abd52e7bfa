/*
 * Wraps AdMobHelper.show in a Runnable, holding the helper and the target activity, so the show
 * can be queued on another thread such as the UI thread.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;

/**
 * Shows the helper's interstitial on the activity, on the thread that runs it.
 */
public class AdRunnable implements Runnable {
    private final AdMobHelper helper;
    private final Activity activity;

    /** The id is the one the compiler gave this runnable. */
    public AdRunnable(AdMobHelper helper, int id, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        helper.show(activity);
    }
}
