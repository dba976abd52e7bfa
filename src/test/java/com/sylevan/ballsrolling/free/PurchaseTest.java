/*
 * Tests buying through LongLongAdSDK.BuyCoins against the fake Play Store from GameHost. The store
 * sells the two coin products and completes a purchase only after setUserPays(true). Results are
 * read from the NO_ADS flag in the BALL_ESCAPE preferences and from FA log lines naming the
 * product. The billing singleton's sku and buying fields show whether a purchase is under way.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.vending.billing.InAppBillingService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchaseTest extends GameHost {
    static final String COINS_99 = "g7_cpba1803008.coins.99";
    static final String COINS_499 = "g7_cpba1803008.coins.499";

    private InAppBillingService store;

    /** Launches with the Play Store installed and waits until the products' details have arrived. */
    private void launchWithStore() throws InterruptedException {
        store = installPlayStore(COINS_99, COINS_499);
        launch();
        idleUntil(() -> GameGooglePlayBillingUtil.getInstance().iabInstall);
    }

    private static boolean noAds() {
        // A missing key reads as false, so a fresh install counts as showing ads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("BALL_ESCAPE", Context.MODE_PRIVATE)
                .getBoolean("NO_ADS", false);
    }

    @Test
    public void paidPackRemovesAdsAfterTheConsume() throws InterruptedException {
        launchWithStore();
        store.setUserPays(true);
        // Index 3 buys COINS_499, as the FA count shows. That pack also sets NO_ADS once its
        // consume has finished.
        LongLongAdSDK.BuyCoins(3);
        idleUntil(PurchaseTest::noAds);
        assertEquals(1, count("FA", COINS_499));
    }

    @Test
    public void paidFirstPackKeepsAds() throws InterruptedException {
        launchWithStore();
        store.setUserPays(true);
        // Index 1 buys COINS_99, which is logged but leaves NO_ADS false.
        LongLongAdSDK.BuyCoins(1);
        // Because noAds stays false here, the FA line is the only sign that the purchase finished.
        idleUntil(() -> count("FA", COINS_99) == 1);
        assertFalse(noAds());
    }

    @Test
    public void unpaidPurchaseGivesNothingAndTheNextCanStart() throws InterruptedException {
        launchWithStore();
        // The store has not been told to accept payment, so it refuses: no FA line is logged and
        // NO_ADS stays false.
        LongLongAdSDK.BuyCoins(3);
        idle();
        assertEquals(0, count("FA", COINS_499));
        assertFalse(noAds());
        store.setUserPays(true);
        // This second request succeeds, which shows the refused purchase did not leave the buying
        // flag set.
        LongLongAdSDK.BuyCoins(3);
        idleUntil(PurchaseTest::noAds);
    }

    @Test
    public void indexesOutsideOneToSevenStartNoPurchase() throws InterruptedException {
        launchWithStore();
        store.setUserPays(true);
        // 0 and 8 fall just outside 1 to 7, so neither sets sku or buying.
        LongLongAdSDK.BuyCoins(0);
        LongLongAdSDK.BuyCoins(8);
        idle();
        assertEquals("", GameGooglePlayBillingUtil.getInstance().sku);
        assertFalse(GameGooglePlayBillingUtil.getInstance().buying);
    }

    @Test
    public void destroyEndsTheConnectionAndDropsTheClient() {
        installPlayStore(COINS_99);
        ActivityController<LongMainActivity> controller = Robolectric.buildActivity(LongMainActivity.class).setup();
        // The client is read before destroy, because destroy clears the static field.
        BillingClientImpl client = (BillingClientImpl) GameGooglePlayBillingUtil.billingClient;
        BillingServiceConnection connection = client.serviceConnection;
        assertTrue(client.isReady());
        controller.destroy();
        assertNull(GameGooglePlayBillingUtil.billingClient);
        // 3 is the client's closed state.
        assertEquals(3, client.connectionState);
        // The same connection that was bound at launch must now be unbound.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
    }

    @Test
    public void helpersListTheProductsAndAlert() {
        LongMainActivity activity = launch();
        GameGooglePlayBillingUtil billing = GameGooglePlayBillingUtil.getInstance();
        // getList returns the same codes as the activity's googlePay.code array, in the same
        // order.
        assertEquals(Arrays.asList(activity.googlePay.code), billing.getList());
        billing.alert("Purchase failed");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Purchase failed", shadowOf(alert).getMessage().toString());
    }
}
