package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;

import f2.b_2;
import f2.c_2;
import f2.d_2;
import f2.f_2;
import f2.g_2;
import f2.i_2;
import f2.j_2;
import f2.l_2;
import f2.m_2;
import f2.n_2;
import f2.p_2;
import f2.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import k4.d0_2;

import l.h_2;
import l.s_2;

import org.json.JSONObject;

public class GameGooglePlayBillingUtil {
    static final int RC_REQUEST = 13001;
    public static f2.a_2 billingClient;
    private static GameGooglePlayBillingUtil sInstance;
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

    boolean iabInstall = false;
    /**
     * The SKUs that can be bought, separated by commas.
     */
    String skus;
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
    private m_2 purchasesUpdatedListener = new m_2() {
        public void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases) {
            int responseCode=billingResult.a;
            if (responseCode==0 && purchases!=null)
            {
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
        this.currentActivity = context;
        this.purchaseFinishedListener = purchaseListener;
        this.skus = skus;
        skusForList = skus;
        skuDetails=new ArrayList<SkuDetails>();

        Activity activity = this.currentActivity;
        m_2 updatedListener = this.purchasesUpdatedListener;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (updatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        b_2 client = new b_2(activity, updatedListener);
        billingClient = client;
        c_2 setupListener = new c_2() {
            public void onBillingSetupFinished(g_2 billingResult) {
                if (billingClient != null) {
                    int responseCode = billingResult.a;
                    if (responseCode != 0) {
                        complain("Problem setting up in-app billing: ");
                        return;
                    }
                    //所有项目
                    ArrayList<String> additionalSkuList = new ArrayList<String>();

                    // split skus
                    String[] main = GameGooglePlayBillingUtil.this.skus.split(",");


                    for (int i=0; i < main.length; i++)
                    {
                        // add each element in the new list
                        additionalSkuList.add(main[i]);
                    }

                    ArrayList<String> skuList = new ArrayList<String>(additionalSkuList);
                    n_2 skuDetailsListener = new n_2() {
                        public void onSkuDetailsResponse(g_2 result, List<SkuDetails> skuDetails1) {
                            if (skuDetails1!=null)
                            {
                                iabInstall=true;
                                skuDetails=skuDetails1;
                            }
                        }
                    };
                    // asynchronous query that results in a list of SkuDetails when it completes
                    b_2 queryClient = (b_2) billingClient;
                    if (!queryClient.b()) {
                        s_2 logger = queryClient.f;
                        g_2 notReady = t_2.h;
                        logger.o(l_2.D(2, 8, notReady));
                        skuDetailsListener.onSkuDetailsResponse(notReady, null);
                    } else {
                        s_2 logger;
                        g_2 queryResult;
                        int reason;
                        if (TextUtils.isEmpty("inapp")) {
                            zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            logger = queryClient.f;
                            queryResult = t_2.d;
                            reason = 49;
                        } else {
                            if (queryClient.g(new d0_2(queryClient, "inapp", skuList, skuDetailsListener), 30000L,
                                    new h_2(queryClient, skuDetailsListener, 13), queryClient.c()) != null) {
                                return;
                            }
                            queryResult = queryClient.e();
                            logger = queryClient.f;
                            reason = 25;
                        }
                        logger.o(l_2.D(reason, 8, queryResult));
                        skuDetailsListener.onSkuDetailsResponse(queryResult, null);
                    }
                }
            }

            public void onBillingServiceDisconnected() {

            }
        };

        // connect to the Play billing service
        if (client.b()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.f.p(l_2.F(6));
            setupListener.onBillingSetupFinished(t_2.g);
        } else {
            int reason = 1;
            s_2 logger;
            g_2 setupResult;
            zzhy logEntry;
            if (client.a == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                logger = client.f;
                setupResult = t_2.c;
                logEntry = l_2.D(37, 6, setupResult);
            } else if (client.a != 3) {
                client.a = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                client.h = new f2.s_2(client, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            if (client.e.bindService(bindIntent, client.h, 1)) {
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
                client.a = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                logger = client.f;
                setupResult = t_2.b;
                logEntry = l_2.D(reason, 6, setupResult);
            } else {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                logger = client.f;
                setupResult = t_2.h;
                logEntry = l_2.D(38, 6, setupResult);
            }
            logger.o(logEntry);
            setupListener.onBillingSetupFinished(setupResult);
        }
    }
    public static GameGooglePlayBillingUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GameGooglePlayBillingUtil();
        }
        return sInstance;
    }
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
        if (!buying)
        {
            List<SkuDetails> details = this.skuDetails;
            if (details != null)
            {
                // store the purchase so we know better later
                this.sku = sku;
                buying=true;

                if (iabInstall)
                {
                    for (SkuDetails str : details)
                    {
                        String productId = str.b.optString("productId");
                        if (productId.equals(sku)) {
                            try {
                                d_2 flowBuilder = new d_2();
                                ArrayList<SkuDetails> detailsList = new ArrayList<SkuDetails>();
                                detailsList.add(str);
                                flowBuilder.d = detailsList;
                                f_2 flowParams = flowBuilder.a();
                                billingClient.a(this.currentActivity, flowParams);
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
        String payload = p.c.optString("developerPayload");

        return true;
    }
    // Ends the connection to the billing service
    public void onDestroy() {
        f2.a_2 currentClient = billingClient;
        if (currentClient != null) {
            b_2 client = (b_2) currentClient;
            client.f.p(l_2.F(12));
            try {
                if (client.d != null) {
                    client.d.q();
                }
                if (client.h != null) {
                    f2.s_2 connection = client.h;
                    Object lock = connection.d;
                    synchronized (lock) {
                        connection.f = null;
                        connection.e = true;
                    }
                }
                if (client.h != null && client.g != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.h);
                    client.h = null;
                }
                client.g = null;
                ExecutorService executor = client.s;
                if (executor != null) {
                    executor.shutdownNow();
                    client.s = null;
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                client.a = 3;
            }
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
        public void paySuccess(String productId, String sign, String payload, long price, String priceUnit, Purchase purchase);

        public void payRestore(String productId, String sign, String payload, long price, String priceUnit, Purchase purchase);
    }
    public List<String> getList()
    {
        List<String> list=new ArrayList<String>();
        for (String richTxt : skusForList.split(","))
        {
            list.add(richTxt);
        }
        return list;
    }
    private void handlePurchase(final Purchase purchase) {
        JSONObject sc=purchase.c;
        String purchaseToken = sc.optString("token", sc.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        i_2 consumeParams = new i_2();
        consumeParams.e = purchaseToken;

        j_2 consumeResponseListener=new j_2() {
            public void onConsumeResponse( g_2 billingResult,  String purchaseToken) {
                if (billingResult.a==0) {
                    List<String> skus= purchase.a();
                    for (String sku:skus)
                    {
                        if (mTank == TANK_MAX) {
                            // do nothing
                        } else {
                            // update tank
                            mTank = mTank + 1;
                        }
                        try {
                            String developerPayload = purchase.c.optString("developerPayload");
                            JSONObject sd=purchase.c;
                            String orderId = sd.optString("token", sd.optString("purchaseToken"));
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
                    buying = false;
                }
            }
        };
        f2.a_2 billingClient2=billingClient;
        b_2 client = (b_2) billingClient2;
        g_2 resCode;
        if (!client.b()) {
            resCode = t_2.h;
            client.f.o(l_2.D(2, 4, resCode));
            consumeResponseListener.onConsumeResponse(resCode, consumeParams.e);
        } else {
            if (client.g(new p_2(client, consumeParams, consumeResponseListener, 1), 30000L,
                    new j0.a_2(client, consumeResponseListener, consumeParams, 8, 0), client.c()) == null) {
                resCode = client.e();
                client.f.o(l_2.D(25, 4, resCode));
                consumeResponseListener.onConsumeResponse(resCode, consumeParams.e);
            }
        }
        buying = false;
    }
}
