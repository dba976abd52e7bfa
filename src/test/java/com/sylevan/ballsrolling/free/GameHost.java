/*
 * Base class for the Robolectric tests. Before each test it resets static singletons so state does
 * not leak between tests. It also offers helpers to launch the activity through its full
 * lifecycle, register a fake Play Store billing service, drive the main looper and read logs by
 * tag.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share: a fresh process, the launch as the host does it, the Play Store, the logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {

    @Before
    public void freshProcess() {
        // Static fields survive between tests in the same Robolectric sandbox. Without this reset,
        // a billing instance, a rewarded ad and an activity would carry over from the previous
        // test.
        ReflectionHelpers.setStaticField(GameGooglePlayBillingUtil.class, "sInstance", null);
        ReflectionHelpers.setStaticField(LongLongAdSDK.class, "mRewardedAd", null);
        LongLongAdSDK._activity = null;
    }

    static LongMainActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so launch returns a resumed,
        // visible activity.
        return Robolectric.buildActivity(LongMainActivity.class).setup().get();
    }

    /** Registers the Play Store's billing service, selling the given products. */
    static InAppBillingService installPlayStore(String... productIds) {
        // Registers the service under the com.android.vending package with the billing BIND
        // action. An intent for that action then resolves to it, and bindService receives the
        // store object as its binder.
        ComponentName name = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addServiceIfNotPresent(name);
        packageManager.addIntentFilterForService(name, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        InAppBillingService store = new InAppBillingService(productIds);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, store);
        return store;
    }

    /** Runs the main looper until done holds, while other threads finish their part. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, so a condition that never holds fails after about
        // five seconds. Idling after each sleep lets work that other threads posted to the main
        // looper run.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns messages only, in logging order; ShadowLog keeps them for the whole test.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static long count(String tag, String start) {
        // Matches by prefix, so a message with extra detail after the start still counts.
        return logs(tag).stream().filter(message -> message.startsWith(start)).count();
    }
}
