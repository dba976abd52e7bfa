/*
 * Stand-in for the Play Billing library's client: bound to the Play Store's billing service, it runs its
 * calls on its executor, with a timeout answered on the given handler.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int connectionState = 0;
    public final String libraryVersion = "stand-in";
    public PurchasesDelivery purchasesDelivery;
    public final Context context;
    public final BillingLogger logger = new BillingLogger();
    public volatile InAppBillingService service;
    public BillingServiceConnection serviceConnection;
    public ExecutorService executorService = Executors.newSingleThreadExecutor();

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        purchasesDelivery = new PurchasesDelivery(listener);
    }

    /** Ready: connected, with the service. */
    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null && service != null;
    }

    public Handler uiThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result of a call that could not be started. */
    public BillingResult callNotStartedResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    public Future<?> executeAsync(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future<?> future = executorService.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Could not start the call.", e);
            return null;
        }
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            purchasesDelivery.deliver(BillingResults.SERVICE_DISCONNECTED, null);
            return BillingResults.SERVICE_DISCONNECTED;
        }
        // Unlike the library, which opens the Play Store's purchase screen and reports to the
        // PurchasesUpdatedListener later, this stub buys directly through the bound service and
        // delivers the result before returning. Only the first product in the params is bought.
        String purchase = service.buy(params.skuDetailsList.get(0).json.optString("productId"));
        BillingResult result = purchase == null ? new BillingResult(1) : BillingResults.OK;
        purchasesDelivery.deliver(result, purchase);
        return result;
    }
}
