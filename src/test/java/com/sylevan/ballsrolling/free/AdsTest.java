/*
 * Robolectric tests of the ad flow, driven through LongMainActivity and the static LongLongAdSDK
 * entry points. Results are checked by counting log lines under the Ads and FA tags with
 * GameHost.count. The tests cover the consent dialog gating ad start-up, interstitial show and
 * reload, and rewarded video show and reload.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends GameHost {

    /**
     * Counts SDK start-ups by the prefix of the initialize log line, which includes the test
     * device list; a start logged with any other list is not counted.
     */
    private static long adsStarts() {
        return count("Ads", "initialize, test devices [4E9EB3E8DC75F1620EB42FD484267EEB]");
    }

    @Test
    public void consentStartsTheAdsOnceAndIsKeptForTheNextLaunch() {
        launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Nothing starts before the user answers the form.
        assertEquals(0, adsStarts());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(form.isShowing());
        assertEquals(1, adsStarts());

        // The relaunch creates no newer dialog, because the latest one is still the first form,
        // yet ads start again from the stored consent.
        launch();
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, adsStarts());
    }

    @Test
    public void declinedConsentStartsNoAds() {
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, adsStarts());
    }

    @Test
    public void fullScreenShowsTheLoadedInterstitialAndLoadsAnother() {
        launch();
        assertEquals(1, count("Ads", "InterstitialAd loading"));
        // The ad is shown synchronously, but the replacement load is seen only after idle has run
        // the pending main-looper work.
        LongLongAdSDK.on_FullScreen();
        assertEquals(1, count("Ads", "InterstitialAd shown"));
        assertEquals(1, count("FA", "INTERSTITIAL_HOME"));
        idle();
        assertEquals(2, count("Ads", "InterstitialAd loading"));
    }

    @Test
    public void videoRewardsThenReloads() {
        launch();
        assertEquals(1, LongLongAdSDK.hasVideo());
        LongLongAdSDK.play_Video();
        assertEquals(1, count("Ads", "RewardedAd shown"));
        assertEquals(1, count("FA", "REWARDED_SHOWN"));
        idle();
        assertEquals(2, count("Ads", "RewardedAd loading"));
        assertEquals(1, LongLongAdSDK.hasVideo());
    }

    @Test
    public void videoWithNoneLoadedRequestsOne() {
        // The activity is only created, so no video has loaded yet. The two loading lines that
        // follow come from the load begun at create and the one play_Video requests when it finds
        // no video.
        Robolectric.buildActivity(LongMainActivity.class).create();
        assertEquals(0, LongLongAdSDK.hasVideo());
        LongLongAdSDK.play_Video();
        assertEquals(0, count("Ads", "RewardedAd shown"));
        assertEquals(2, count("Ads", "RewardedAd loading"));
        idle();
        assertEquals(1, LongLongAdSDK.hasVideo());
    }
}
