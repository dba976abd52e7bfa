/*
 * Wraps the Play Billing client in a shared singleton. It connects to the billing service, loads
 * details for a comma-separated list of in-app SKUs, launches a purchase flow for one of them, and
 * consumes each completed purchase before reporting it to a static PurchaseFinishedListener. init
 * must run first: it stores the activity and SKU list and creates the client, and a successful
 * setup fills skuDetails and sets iabInstall, which callLaunchPurchaseFlow needs. Purchase results
 * arrive through purchasesUpdatedListener, which hands each purchase to handlePurchase. The buying
 * flag is set when a flow starts and cleared by the callbacks, so a second click does not launch a
 * second flow, and onDestroy ends the connection and clears the shared client.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingLogEntries;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.ConsumeCall;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeTimeout;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QuerySkuDetailsCall;
import com.android.billingclient.api.QuerySkuDetailsTimeout;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class GameGooglePlayBillingUtil {
    static final int RC_REQUEST = 13001;
    /**
     * Static, so every instance, including the one from getInstance, shares it; init replaces it
     * and onDestroy sets it to null, and the callbacks check for null before acting.
     */
    public static BillingClient billingClient;
    private static GameGooglePlayBillingUtil sInstance;
    /**
     * Set by init and used as the host for the billing flow and for alert dialogs, so it must be a
     * live activity before either runs.
     */
    Activity currentActivity;

    /** Tracks tank usage. */
    int mTank;
    /** True if auto renew is enabled. */
    boolean mAutoRenewEnabled = false;
    static final String SKU_INFINITE_GAS_MONTHLY = "infinite_gas_monthly";
    /** Does the user have an active subscription to the infinite gas plan? */
    boolean mSubscribedToInfiniteGas = false;
    /** The SKU for our subscription (infinite gas) */
    static final String SKU_INFINITE_GAS_YEARLY = "infinite_gas_yearly";
    /** The SKU for our subscription (infinite gas). */
    static final String SKU_INFINITE_GAS = "infinite_gas";

    String mInfiniteGasSku = "";

    /** The SKU for our one-time purchase (premium). */
    static final String SKU_PREMIUM = "premium";
    boolean mIsPremium = false;

    /** SKU for gas */
    static final String SKU_GAS = "gas";

    /** Tag for logging */
    static final String TAG = "GameGooglePlayBillingUtil";

    /** Max tank level */
    static final int TANK_MAX = 4;

    /**
     * Becomes true only when the SKU details query returns a non-null list; callLaunchPurchaseFlow
     * launches a flow only when it is true.
     */
    boolean iabInstall = false;
    /**
     * The SKUs that can be bought, separated by commas.
     */
    String skus;
    /**
     * Holds the same comma-separated string as skus, set together with it by init, and is read
     * only by getList.
     */
    String skusForList;
    /**
     * The sku that was just bought. The sku changes when the user clicks to buy a product.
     */
    String sku = "";
    /**
     * When this flag is set to TRUE it means we have just started the purchase process and we will listen to the next
     * purchase feedback. This makes it possible to avoid double purchases when double clicking on a product.
     */
    boolean buying = false;
    /**
     * The purchase finished listener
     */
    public static PurchaseFinishedListener purchaseFinishedListener;
    /**
     * Receives the outcome of every billing flow from the client. A response code of 0 with a
     * non-null list counts as success, and each purchase goes to handlePurchase; any other code,
     * or a null list, only clears buying so the user can try again.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode=billingResult.responseCode;
            if (responseCode==0 && purchases!=null)
            {
                // onDestroy may have cleared the client while the flow was open; in that case the
                // purchases are neither consumed nor reported.
                if (GameGooglePlayBillingUtil.billingClient != null)
                {
                    for (final Purchase purchase : purchases)
                    {
                        handlePurchase(purchase);
                        buying = false;
                    }
                }
            }
            else
            {
                buying = false;
            }
        }
    };


    /**
     * @param context           The current activity reference
     * @param key               The base64 key provided in your app's developer section
     * @param skus              A comma separated list of SKU to init
     * @param purchaseListener  The purchase finished listener to be called after purchase
     */
    public void init(Activity context, String key, String skus, PurchaseFinishedListener purchaseListener)
    {
        // Stores the state every later call reads; skuDetails starts as an empty list, so
        // callLaunchPurchaseFlow finds no match until the query fills it.
        this.currentActivity = context;
        this.purchaseFinishedListener = purchaseListener;
        this.skus = skus;
        skusForList = skus;
        skuDetails=new ArrayList<SkuDetails>();

        // This check runs after the fields are assigned, so a null activity still overwrites the
        // previous listener and SKU list before the exception is thrown.
        if (currentActivity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The new client goes into the static field before it connects, so any earlier client is
        // replaced here without being ended.
        BillingClientImpl client = new BillingClientImpl(currentActivity, purchasesUpdatedListener);
        billingClient = client;
        // Runs when setup finishes. It also runs at once when the client is already ready, and at
        // once when setup fails below. On success it turns the SKU string into a list and starts
        // an asynchronous details query for the in-app type.
        BillingClientStateListener setupListener = new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Skips all work when onDestroy has already cleared the static client.
                if (billingClient != null) {
                    int responseCode = billingResult.responseCode;
                    // Any non-zero code counts as failure: complain is called, no details are
                    // queried, and iabInstall stays false.
                    if (responseCode != 0) {
                        complain("Problem setting up in-app billing: ");
                        return;
                    }
                    //所有项目
                    ArrayList<String> additionalSkuList = new ArrayList<String>();

                    // split skus
                    String[] skuIds = GameGooglePlayBillingUtil.this.skus.split(",");


                    // Example: skus "a,b,c" yields the list a, b, c; split keeps inner empty
                    // entries, so "a,,b" yields an empty SKU between a and b, while trailing empty
                    // entries are dropped.
                    for (int i=0; i < skuIds.length; i++)
                    {
                        // add each element in the new list
                        additionalSkuList.add(skuIds[i]);
                    }

                    ArrayList<String> skuList = new ArrayList<String>(additionalSkuList);
                    // Stores whatever list the query returns, even an empty one, and marks billing
                    // usable; a null list, which every failure path below passes, leaves
                    // skuDetails and iabInstall as they were.
                    SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> queriedDetails) {
                            if (queriedDetails!=null)
                            {
                                iabInstall=true;
                                skuDetails=queriedDetails;
                            }
                        }
                    };
                    // asynchronous query that results in a list of SkuDetails when it completes
                    BillingClientImpl queryClient = (BillingClientImpl) billingClient;
                    // When the connection is not ready, the failure is logged and the listener is
                    // called directly with a null list instead of querying.
                    if (!queryClient.isReady()) {
                        BillingLogger logger = queryClient.logger;
                        BillingResult notReady = BillingResults.SERVICE_DISCONNECTED;
                        logger.logFailure(BillingLogEntries.failed(2, 8, notReady));
                        skuDetailsListener.onSkuDetailsResponse(notReady, null);
                    } else {
                        BillingLogger logger;
                        BillingResult queryResult;
                        int reason;
                        if (TextUtils.isEmpty("inapp")) {
                            zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            logger = queryClient.logger;
                            queryResult = BillingResults.EMPTY_SKU_TYPE;
                            reason = 49;
                        } else {
                            // Submits the query on the client's executor with a 30000 ms timeout,
                            // and the timeout handler reports to the same listener through the UI
                            // thread handler. A non-null return means the call started and its
                            // result arrives later, so the method returns here.
                            if (queryClient.executeAsync(new QuerySkuDetailsCall(queryClient, "inapp", skuList, skuDetailsListener), 30000L,
                                    new QuerySkuDetailsTimeout(queryClient, skuDetailsListener, 13), queryClient.uiThreadHandler()) != null) {
                                return;
                            }
                            // The call could not be submitted, so the client's failure result is
                            // logged and delivered to the listener synchronously.
                            queryResult = queryClient.callNotStartedResult();
                            logger = queryClient.logger;
                            reason = 25;
                        }
                        logger.logFailure(BillingLogEntries.failed(reason, 8, queryResult));
                        skuDetailsListener.onSkuDetailsResponse(queryResult, null);
                    }
                }
            }

            // Left empty, so a dropped connection is not re-established here; the details query
            // and handlePurchase then take their not-ready paths until init runs again.
            public void onBillingServiceDisconnected() {

            }
        };

        // connect to the Play billing service
        if (client.isReady()) {
            // The connection is already up: the call is logged and OK is reported at once, which
            // starts the details query synchronously.
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logger.logCall(BillingLogEntries.called(6));
            setupListener.onBillingSetupFinished(BillingResults.OK);
        } else {
            // Default failure reason, kept when a service resolves but carries no ServiceInfo.
            int reason = 1;
            BillingLogger logger;
            BillingResult setupResult;
            zzhy logEntry;
            // The state is set to 1 while connecting, to 0 after a failed bind, and to 3 by
            // onDestroy; each value selects a branch here.
            if (client.connectionState == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                logger = client.logger;
                setupResult = BillingResults.CLIENT_CONNECTING;
                logEntry = BillingLogEntries.failed(37, 6, setupResult);
            } else if (client.connectionState != 3) {
                // Marked as connecting before binding, so a repeated init on this client sees
                // state 1 and does not bind twice.
                client.connectionState = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                client.serviceConnection = new BillingServiceConnection(client, setupListener);
                // Resolves the billing service by explicit action and package, and binds only if
                // the first match belongs to that package and names a class.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            // A successful bind returns at once; setupListener has already been
                            // handed to the BillingServiceConnection created above.
                            if (client.context.bindService(bindIntent, client.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                            reason = 39;
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            reason = 40;
                        }
                    }
                } else {
                    reason = 41;
                }
                // Every bind failure ends here: the state goes back to 0, and setup reports
                // BILLING_UNAVAILABLE with the reason chosen above.
                client.connectionState = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                logger = client.logger;
                setupResult = BillingResults.BILLING_UNAVAILABLE;
                logEntry = BillingLogEntries.failed(reason, 6, setupResult);
            } else {
                // State 3 means onDestroy already ended this client, so it cannot connect again.
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                logger = client.logger;
                setupResult = BillingResults.SERVICE_DISCONNECTED;
                logEntry = BillingLogEntries.failed(38, 6, setupResult);
            }
            // All three failure branches meet here, so setupListener hears back synchronously and
            // its non-zero check calls complain.
            logger.logFailure(logEntry);
            setupListener.onBillingSetupFinished(setupResult);
        }
    }
    /**
     * Creates the shared instance on the first call and returns the same one on every later call.
     */
    public static GameGooglePlayBillingUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GameGooglePlayBillingUtil();
        }
        return sInstance;
    }
    /**
     * Passes a null listener, which overwrites the static one, so purchases are still consumed but
     * no longer reported.
     */
    public void init(Activity context, String key, String skus)
    {
        this.init(context, key, skus, null);
    }
    /*
     *
     * THIS CODE IS FOR PURCHASES
     *
     */

    /**
     * Start a purchase. The item must have already been previously initialized in the skus parameter from the init
     * method.
     * @param sku The item that you want to buy. It's product ID (named SKU on Google Play side)
     */
    public void callLaunchPurchaseFlow(final String sku)
    {
        // Ignores the call while a flow is in progress; only the purchase and consume callbacks
        // clear buying.
        if (!buying)
        {
            List<SkuDetails> details = this.skuDetails;
            if (details != null)
            {
                // store the purchase so we know better later
                this.sku = sku;
                // Set before the matching detail is searched for, and cleared only by the purchase
                // callbacks.
                buying=true;

                if (iabInstall)
                {
                    for (SkuDetails detail : details)
                    {
                        // Matches on the productId field of each detail's JSON; optString does not
                        // throw when the field is missing.
                        String productId = detail.json.optString("productId");
                        if (productId.equals(sku)) {
                            try {
                                // Launches the flow for the single matching detail, with the
                                // result coming back through purchasesUpdatedListener; any
                                // exception is routed to complain.
                                BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
                                ArrayList<SkuDetails> detailsList = new ArrayList<SkuDetails>();
                                detailsList.add(detail);
                                flowBuilder.skuDetailsList = detailsList;
                                BillingFlowParams flowParams = flowBuilder.build();
                                billingClient.launchBillingFlow(this.currentActivity, flowParams);
                            } catch (Exception e) {
                                complain("Error launching purchase flow. Another async operation in progress.");
                            }
                        }
                    }
                }
            }
        }
    }

    /** Verifies the developer payload of a purchase. The payload is read but always accepted. */
    public boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.json.optString("developerPayload");

        return true;
    }
    // Ends the connection to the billing service
    public void onDestroy() {
        // Ends the client in place. It detaches purchase delivery, silences the service
        // connection, unbinds if a service was bound, and stops the executor with shutdownNow,
        // which interrupts running tasks and drops pending queries and consumes.
        if (billingClient != null) {
            BillingClientImpl client = (BillingClientImpl) billingClient;
            client.logger.logCall(BillingLogEntries.called(12));
            try {
                if (client.purchasesDelivery != null) {
                    client.purchasesDelivery.detach();
                }
                if (client.serviceConnection != null) {
                    BillingServiceConnection connection = client.serviceConnection;
                    // Both fields change under the connection's lock, so any code that also holds
                    // that lock sees the two changes together.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.ended = true;
                    }
                }
                if (client.serviceConnection != null && client.service != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
                ExecutorService executor = client.executorService;
                if (executor != null) {
                    executor.shutdownNow();
                    client.executorService = null;
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Set in finally, so the client is marked ended with state 3 even if a step above
                // threw.
                client.connectionState = 3;
            }
            // Clearing the static field makes the purchase and setup callbacks skip their work
            // from now on.
            billingClient = null;
        }
    }

    /*
     *
     * THIS CODE IS FOR IABINIT
     *
     */

    public List<SkuDetails> skuDetails;
    /*
     *
     * THIS CODE IS FOR UTILS
     *
     */

    public void complain(String message) {
    }

    /**
     * Needs currentActivity from init and shows a dialog with a single OK button that dismisses
     * it.
     */
    public void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(currentActivity);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }

    /*
     *
     * THIS CODE IS FOR INTERFACES
     *
     */

    /**
     * Callbacks for finished purchases.
     */
    public interface PurchaseFinishedListener {
        /**
         * productId is the consumed SKU and sign carries the purchase token; handlePurchase always
         * passes 0 for price and null for priceUnit.
         */
        public void paySuccess(String productId, String sign, String payload, long price, String priceUnit, Purchase purchase);

        public void payRestore(String productId, String sign, String payload, long price, String priceUnit, Purchase purchase);
    }
    /**
     * init must run first, since skusForList is null until then; the result holds one entry per
     * comma-separated SKU.
     */
    public List<String> getList()
    {
        List<String> list=new ArrayList<String>();
        for (String sku : skusForList.split(","))
        {
            list.add(sku);
        }
        return list;
    }
    /**
     * Consumes the purchase so the same SKU can be bought again, then, in the consume callback,
     * raises the tank and reports each SKU to the listener.
     */
    private void handlePurchase(final Purchase purchase) {
        JSONObject json=purchase.json;
        // Reads the "token" field, falling back to "purchaseToken" when it is absent.
        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = purchaseToken;

        ConsumeResponseListener consumeResponseListener=new ConsumeResponseListener() {
            public void onConsumeResponse( BillingResult billingResult,  String purchaseToken) {
                // Only a 0 result raises the tank or reports anything; on failure nothing is
                // reported.
                if (billingResult.responseCode==0) {
                    List<String> skus= purchase.getSkus();
                    for (String sku:skus)
                    {
                        // Example: with mTank at 3, one SKU raises it to 4; a second SKU in the
                        // same purchase leaves it at 4.
                        if (mTank == TANK_MAX) {
                            // do nothing
                        } else {
                            // update tank
                            mTank = mTank + 1;
                        }
                        try {
                            String developerPayload = purchase.json.optString("developerPayload");
                            JSONObject purchaseJson=purchase.json;
                            // This is the same purchase token read earlier, passed to the listener
                            // as sign.
                            String orderId = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (purchaseFinishedListener != null) {
                                purchaseFinishedListener.paySuccess(sku, orderId, developerPayload, 0, null, purchase);
                                buying = false;
                            }
                        }
                        catch (Exception e)
                        {
                            buying = false;
                        }
                    }
                    // buying ends up cleared whether the listener returns, throws or is absent.
                    buying = false;
                }
            }
        };
        // Follows the same pattern as the details query: when the client is not ready or the call
        // cannot be submitted, the listener is called synchronously with the failure result.
        BillingClientImpl client = (BillingClientImpl) billingClient;
        BillingResult consumeResult;
        if (!client.isReady()) {
            consumeResult = BillingResults.SERVICE_DISCONNECTED;
            client.logger.logFailure(BillingLogEntries.failed(2, 4, consumeResult));
            consumeResponseListener.onConsumeResponse(consumeResult, consumeParams.purchaseToken);
        } else {
            // After 30000 ms the timeout handler reports through the same listener on the UI
            // thread handler.
            if (client.executeAsync(new ConsumeCall(client, consumeParams, consumeResponseListener, 1), 30000L,
                    new ConsumeTimeout(client, consumeResponseListener, consumeParams, 8, 0), client.uiThreadHandler()) == null) {
                consumeResult = client.callNotStartedResult();
                client.logger.logFailure(BillingLogEntries.failed(25, 4, consumeResult));
                consumeResponseListener.onConsumeResponse(consumeResult, consumeParams.purchaseToken);
            }
        }
        // Cleared as soon as the consume starts, before its result arrives, so another flow may
        // launch while this consume is pending.
        buying = false;
    }
}
