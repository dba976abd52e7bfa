/*
 * Checks what a launch leaves behind with no Play Store installed: the engine's GL view attached
 * to the content view and focused, and billing unavailable with no product details. It also covers
 * the rate intent, the screen size getters before and after launch, the back key and two
 * LongLongAdSDK helpers.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClientImpl;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class LaunchTest extends GameHost {

    @Test
    public void launchShowsTheEngineAndFindsNoBillingWithoutPlayStore() {
        LongMainActivity activity = launch();
        Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
        assertTrue(activity.isResumed());
        assertEquals(activity.findViewById(android.R.id.content), view.getParent());
        assertTrue(view.isFocused());
        GameGooglePlayBillingUtil billing = GameGooglePlayBillingUtil.getInstance();
        // No billing service is registered, so the bind fails; the client logs this message and
        // never becomes ready.
        assertTrue(logs("BillingClient").contains("Billing service unavailable on device."));
        assertFalse(((BillingClientImpl) GameGooglePlayBillingUtil.billingClient).isReady());
        assertTrue(billing.skuDetails.isEmpty());
    }

    @Test
    public void rateOpensTheStorePageOfThisPackage() throws InterruptedException {
        LongMainActivity activity = launch();
        LongLongAdSDK.on_Rate();
        // The started activity is not there at once, so the test waits while other threads and
        // posted looper work run.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.sylevan.ballsrolling.free", intent.getDataString());
    }

    @Test
    public void screenSizeIsZeroUntilTheActivityIsSet() {
        // No launch has happened yet in this test and GameHost has cleared the static activity, so
        // both getters give 0.
        assertEquals(0, LongLongAdSDK.GetScreenWidth());
        assertEquals(0, LongLongAdSDK.GetScreenHeight());
        LongMainActivity activity = launch();
        var metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, LongLongAdSDK.GetScreenWidth());
        assertEquals(metrics.heightPixels, LongLongAdSDK.GetScreenHeight());
    }

    @Test
    public void backKeyIsIgnoredAndBothPackageNamesAgree() {
        LongMainActivity activity = launch();
        activity.onBackPressed();
        // onBackPressed does not finish the activity.
        assertFalse(activity.isFinishing());
        assertEquals(activity.GetPackageName(), LongLongAdSDK.GetPackageName());
        assertEquals(0, LongLongAdSDK.SetUmengWin(7, 2, 3, 1));
    }
}
