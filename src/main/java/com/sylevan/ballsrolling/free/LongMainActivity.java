/*
 * Hosts the Cocos2d-x game and wires up its services when it is created: it sets up the static ad
 * bridge, requests consent information, and initializes the Mobile Ads SDK once consent allows ad
 * requests. It then builds a GoogleApiClient on the GameHelper for Games sign-in and leaderboards,
 * and registers the billing wrapper with Pay. Native code reaches it through LongLongAdSDK to buy
 * coins and to show or submit leaderboard scores, and results return through the native methods
 * declared here. Lifecycle and activity-result events are forwarded to the helper and to billing.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.gamersadda.ballescape.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.plus.Plus;
import com.google.android.ump.ConsentConfig;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequest;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class LongMainActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate to the current instance.
     */
    public static Activity _activity;

    protected GameHelper mHelper = null;

    GameSdkPlay googlePay;

    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Implemented natively. MySignInSuccessd is called on Games sign-in, and BuyCoinSuccessd is
     * called with the game-side coin index after a purchase succeeds.
     */
    public native static void MySignInSuccessd();

    public native static void BuyCoinSuccessd(int nIndex);
    /**
     * A static entry point that forwards to the instance's consent form request.
     */
    public static void consentFormListener(LongMainActivity context) {
        context.requestConsentForm();
    }

    // Loads and shows the consent form unless ads can already be requested.
    private void requestConsentForm() {
        // When ads can already be requested, the form's dismissal handler runs at once with a null
        // error and no form is loaded.
        ConsentForm consentForm = new ConsentForm(this);
        if (zzc.zza(this).zzb().canRequestAds()) {
            consentForm.onConsentFormDismissed(null);
        } else {
            zzbq loader = zzc.zza(this).zzc();
            zzct.zza();
            // Both callbacks passed to the loader wrap the same ConsentForm.
            loader.zzb(new zzbg(this, consentForm), new zzbh(consentForm));
        }
    }

    /**
     * Same logging shape as in LongLongAdSDK, but it uses this activity's own analytics instance.
     */
    private void sendEvent(String s) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, s);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, s);
        mFirebaseAnalytics.logEvent(s, bundle);
    }

    /**
     * Assigned in onCreate before the update request, and read again when the request completes.
     */
    ConsentInformation consentInformation;
    /**
     * The error is not inspected; ads start only if the updated state allows requests.
     */
    private void onConsentInfoUpdated(FormError formError) {
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    public static void consentErrorListener(FormError formError) {
    }
    public static void consentUpdateListener(LongMainActivity context, FormError formError) {
        context.onConsentInfoUpdated(formError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        _activity = this;
        // Set here before the bridge is built; the bridge's constructor also assigns it and starts
        // loading ads right away, before the consent request below.
        LongLongAdSDK._activity = this;
        new LongLongAdSDK(this);

        ConsentConfig config = new ConsentConfig(3);
        // Set tag for under age of consent. Here false means users are not under age of consent.
        config.tagForUnderAgeOfConsent = false;
        ConsentRequest params = new ConsentRequest(config);

        consentInformation = zzc.zza(this).zzb();
        // canRequestAds is also checked right after the request, so a consent state kept from
        // earlier can start the SDK without waiting for this callback.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentSuccessListener(12, this),
                new ConsentFailureListener(21));
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        // A helper is created only if this activity has none yet.
        if (null == mHelper) {
            mHelper = new GameHelper(this);

        }
        GameHelperListener listener = new GameHelperListener() {
            @Override
            public void onSignInFailed() {
            }

            @Override
            public void onSignInSucceeded() {
                MySignInSuccessd();
            }
        };
        // The IllegalStateException guards keep setup from running twice on the same helper.
        boolean setupDone = mHelper.mSetupDone;
        if (setupDone) {
            throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
        }
        mHelper.mListener = listener;
        // A builder is made only when none is pending. The bit flags in mRequestedClients choose
        // which APIs and scopes are added.
        if (mHelper.mGoogleApiClientBuilder == null) {
            if (setupDone) {
                throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
            }
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mHelper.mActivity, mHelper, mHelper);
            int requestedClients = mHelper.mRequestedClients;
            // Flags: 1 = games, 2 = plus, 8 = drive app folder
            if ((requestedClients & 1) != 0) {
                builder.addApi(Games.API, mHelper.mGamesApiOptions);
                builder.addScope(Games.SCOPE_GAMES);
            }
            if ((requestedClients & 2) != 0) {
                builder.addApi(Plus.API);
                builder.addScope(Plus.SCOPE_PLUS_LOGIN);
            }
            if ((requestedClients & 8) != 0) {
                builder.addScope(Drive.SCOPE_APPFOLDER);
                builder.addApi(Drive.API);
            }
            mHelper.mGoogleApiClientBuilder = builder;
        }
        // Builds the client, drops the builder and marks setup as done, so a later setup attempt
        // on this helper throws.
        mHelper.mGoogleApiClient = mHelper.mGoogleApiClientBuilder.build();
        mHelper.mGoogleApiClientBuilder = null;
        mHelper.mSetupDone = true;

        // Pay keeps this wrapper; its purchases and activity results pass through googlePay.
        googlePay = new GameSdkPlay(this);
        Pay.onCreate(googlePay);
    }



    /**
     * Both onCreate and the consent callback can reach initializeMobileAdsSdk; getAndSet lets only
     * the first call go through.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setTestDeviceIds(
                                Arrays.asList("4E9EB3E8DC75F1620EB42FD484267EEB"))
                        .build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    public String GetPackageName() {
        return "com.sylevan.ballsrolling.free";
    }
    /**
     * Maps game indices 1..7 to pay indices 0..6. For example, nIndex 3 gives nPayIndex 2 and
     * PayType "Type_02". Any other index leaves -1, and no payment starts.
     */
    public void BuyCoin(int nIndex) {
        int nPayIndex = -1;
        switch (nIndex) {
            case 1:
                getString(R.string.coins_99);
                nPayIndex = 0;
                break;
            case 2:
                getString(R.string.coins_299);
                nPayIndex = 1;
                break;
            case 3:
                getString(R.string.coins_499);
                nPayIndex = 2;
                break;
            case 4:
                getString(R.string.coins_999);
                nPayIndex = 3;
                break;
            case 5:
                getString(R.string.coins_1999);
                nPayIndex = 4;
                break;
            case 6:
                getString(R.string.coins_4999);
                nPayIndex = 5;
                break;
            case 7:
                getString(R.string.coins_removead);
                nPayIndex = 6;
                break;
        }

        Map<String, String>map = new HashMap<String, String>();
        map.put("Name", "Balls Rolling");

        String _strPayID = "Type_" + String.format("%02d", nPayIndex);
        map.put("PayType", _strPayID);

        if (nPayIndex >= 0) {
            Payable.PayResultsListening payResultsListening = new Payable.PayResultsListening() {
                @Override
                public void payOk(int payIndex, Purchase purchase) {
                    // Adds one to turn the pay index back into the game index, so pay index 2
                    // reports 3.
                    int i = payIndex + 1;
                    BuyCoinSuccessd(i);
                    // Every successful purchase except pay index 0 stores NO_ADS as true in the
                    // BALL_ESCAPE preferences, and the flag is written only if it is not already
                    // set.
                    if (payIndex > 0) {
                        SharedPreferences sp = getSharedPreferences("BALL_ESCAPE", MODE_PRIVATE);
                        boolean bIsNoAds = sp.getBoolean("NO_ADS", false);
                        if (!bIsNoAds) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("NO_ADS", true);
                            editor.apply();
                        }
                    }
                    try {
                        // Logs the first SKU as an event. A purchase with no SKUs throws, and that
                        // exception is ignored.
                        String sku = purchase.getSkus().get(0);
                        sendEvent(sku);
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void payFail(int payIndex, Purchase purchase) {
                    System.out.println("mg  付款失败" + payIndex);

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Name", "Balls Rolling");
                    String _strPayID = "Type_" + String.format("%02d", payIndex);
                    map.put("PayType", _strPayID);
                }
            };

            Pay.pay(nPayIndex, payResultsListening);
        }
    }

    /**
     * Runs on the UI thread. When connected, it opens all leaderboards with request code 5001.
     * Otherwise it starts a user-initiated sign-in, and any exception from that is swallowed.
     */
    public void on_RankMain() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleApiClient client = mHelper.mGoogleApiClient;
                if (client != null && client.isConnected()) {
                    startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mHelper.getApiClient()), 5001);
                }
				else{
                    try {
                        mHelper.beginUserInitiatedSignIn();
                    }
					catch (Exception e){}
                }
            }
        });
    }

    /**
     * Returns early unless the client is connected. Modes 1 to 4 each submit to one leaderboard,
     * and any other mode submits nothing.
     */
    public void Set_RankValue(int value, int nMode) {
        if (!mHelper.getApiClient().isConnected())
		{
            return;
        }

        if (nMode == 1)
		{
            Games.Leaderboards.submitScore(mHelper.getApiClient(), getString(R.string.leaderboard_high_levelsslide), value);
        }
		else if (nMode == 2)
		{
            Games.Leaderboards.submitScore(mHelper.getApiClient(), getString(R.string.leaderboard_high_levelsat_one_fling), value);
        }
		else if (nMode == 3)
		{
            Games.Leaderboards.submitScore(mHelper.getApiClient(), getString(R.string.leaderboard_high_levelsline), value);
        }
		else if (nMode == 4)
		{
            Games.Leaderboards.submitScore(mHelper.getApiClient(), getString(R.string.leaderboard_high_levelspip_roll), value);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(mHelper != null){
            try {
                // Exceptions from the helper are printed so that they cannot stop the activity
                // from starting.
                mHelper.onStart(this);
            }
			catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mHelper != null){
            try {
                mHelper.onStop();
            }
			catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Billing sees the result before the superclass handles it.
        if(googlePay != null){
            googlePay.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Because super is not called, Back does not finish the activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // The billing wrapper is released before the superclass is destroyed, and any exception
        // from it is ignored.
        if (googlePay != null) {
            try {
                googlePay.onDestroy();
            }
			catch (Exception e){
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns focus to the Cocos2d-x GL view on resume if another view holds it, so that input
        // reaches the game.
        if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
        }
    }

}
