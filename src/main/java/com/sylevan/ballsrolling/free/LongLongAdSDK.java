/*
 * Bridges the native game to Android services through static methods: ad requests are posted to
 * the UI thread, interstitials go through AdMobHelper, one rewarded ad is kept loaded, and
 * placements are logged to Firebase Analytics. The constructor sets the shared static state
 * (_activity, admob, mFirebaseAnalytics) and starts the first loads, so it must run before any
 * other method that reads those fields. The rewarded path runs as a cycle: loadRewarded fills
 * mRewardedAd in its callback, hasVideo then reports 1, play_Video shows the ad, and the native
 * videoOK is called on reward. Ranking and coin purchases are handed on to LongMainActivity.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Extends Activity, but all of its behaviour lives in static members; the instance built by
 * LongMainActivity.onCreate only serves to run the constructor.
 */
public class LongLongAdSDK extends Activity {
    /**
     * Assigned both here in the constructor and directly by LongMainActivity.onCreate; every
     * method that posts work checks it for null first and does nothing when it is unset.
     */
    public static LongMainActivity _activity;
    public static AdMobHelper admob = null;

    /**
     * Holds at most one ready rewarded ad, and null means none is ready. The load callback sets
     * it. Dismissal, a show failure or a load failure clears it.
     */
    private static RewardedAd mRewardedAd;
    public static FirebaseAnalytics mFirebaseAnalytics;

    static String[] strPageName = {"", "loading", "pause", "success", "failed"};

    /**
     * Implemented in the native library; called only from the reward listener in play_Video.
     */
    public static native void videoOK();

    /**
     * The fields are assigned before loadInit and loadRewarded because those calls read admob and
     * _activity.
     */
    public LongLongAdSDK(LongMainActivity main) {
        _activity = main;
        admob = new AdMobHelper(main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(main);

        loadInit();
        loadRewarded();
    }

    /**
     * The level key uses the numeric type before _type is replaced by a mode name. For example,
     * level 7, diff 12 and type 1 give "Level_1_0007_0012". A type outside 0..3 adds no "Name"
     * entry.
     */
    public static void RunGameStart(int level, int diff, int type) {
        String _type = "" + type;
        String _level = int2String(level);
        String _diff = int2String(diff);
        String _strLevel = "Level_" + _type + "_" + _level + "_" + _diff;

        Map<String, String>map = new HashMap<String, String>();
        if (type == 0) {
            _type = "Slide Mode";
            map.put("Name", _type);
        }
        else if (type == 1) {
            _type = "Fill Mode";
            map.put("Name", _type);
        }
        else if (type == 2) {
            _type = "Link Mode";
            map.put("Name", _type);
        }
        else if (type == 3) {
            _type = "Plumber Mode";
            map.put("Name", _type);
        }
        map.put("Level", _strLevel);
    }

    /**
     * Builds the same level key as RunGameStart and always returns 0; lestCount is not read.
     */
    public static int SetUmengWin(int level, int diff, int lestCount, int type) {
        String _type = "" + type;
        String _level = int2String(level);
        String _diff = int2String(diff);
        String _strLevel = "Level_" + _type + "_" + _level + "_" + _diff;

        Map<String, String>map = new HashMap<String, String>();
        if (type == 0) {
            _type = "Slide Mode";
            map.put("Name", _type);
        }
        else if (type == 1) {
            _type = "Fill Mode";
            map.put("Name", _type);
        }
        else if (type == 2) {
            _type = "Link Mode";
            map.put("Name", _type);
        }
        else if (type == 3) {
            _type = "Plumber Mode";
            map.put("Name", _type);
        }
        map.put("Level", _strLevel);
        return 0;
    }

    /**
     * Left-pads to four digits by choosing a prefix of zeros: 7 gives "0007", 42 gives "0042",
     * 1234 gives "1234". A negative value falls in the first branch, so -5 gives "000-5".
     */
    private static String int2String(int nValue) {
        String _value = "";
        if (nValue < 10)
            _value = "000";
        else if (nValue < 100)
            _value = "00";
        else if (nValue < 1000)
            _value = "0";
        _value = _value + nValue;
        return _value;
    }

    public static void SetLevel(int level) {
    }

    /**
     * Depends on admob having been created by the constructor.
     */
    public static void loadInit() {
        admob.load();
    }

    /**
     * Delegates with an id of 0.
     */
    public static void on_ShowNativeAd(float offsetX, float offsetY, float scale) {
        if (_activity == null) {
            return;
        }
        on_ShowNativeAd(offsetX, offsetY, scale, 0);
    }

    public static void on_ShowNativeAd(float offsetX, float offsetY, float scale, int iId) {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Takes the activity from the Cocos2d-x context rather than the static
                    // _activity. The try block makes any failure print a stack trace instead of
                    // crashing the UI thread.
                    Activity _activity = (Activity) Cocos2dxActivity.getContext();
                    int _height = LongLongAdSDK.getScreenHeight(_activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void HideBanner() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public static void ShowBanner() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public static void on_HideNativeAd() {
        if (_activity == null) {
            return;
        }

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void on_ShowIcon(float scale, float offsetx, float offsety, float offsetw) {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads the real display size of the bridge's activity. Exceptions are
                        // caught and printed.
                        int _height = LongLongAdSDK.getScreenHeight(_activity);
                        int _width = LongLongAdSDK.getScreenWidth(_activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    public static void on_HideIconAd() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Like each on_Show*DlgAd method below, it posts to the UI thread, requests an interstitial
     * and logs its own event name, so each placement can be told apart in analytics.
     */
    public static void on_FullScreen() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_HOME");
                }
            });
        }
    }

    public static void on_ShowFailDlgAd0() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_FAILED_1");
                }
            });
        }
    }


    public static void on_ShowFailDlgAd1() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_FAILED_2");
                }
            });
        }
    }


    public static void on_ShowPauseDlgAd0() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_PAUSE_1");
                }
            });
        }
    }


    public static void on_ShowPauseDlgAd1() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_PAUSE_2");
                }
            });
        }
    }

    public static void on_ShowWinDlgAd0() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_WIN_1");
                }
            });
        }
    }

    public static void on_ShowWinDlgAd1() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_WIN_2");
                }
            });
        }
    }

    /**
     * Needs admob to be non-null. When the helper holds no activity, nothing is shown. AdRunnable
     * receives the helper, the fixed code 14 and the activity.
     */
    public static void showInterstital() {
        AdMobHelper helper = admob;
        Activity activity = helper.activity;
        // The interstitial is shown on the helper's own activity.
        if (activity != null) {
            activity.runOnUiThread(new AdRunnable(helper, 14, activity));
        }
    }


    /**
     * Shows the held rewarded ad when one is ready. Otherwise it starts a load so that a later
     * call can succeed.
     */
    public static void play_Video() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRewardedAd != null) {
                        sendEvent("REWARDED_SHOWN");
                        // The callback is installed before show(), so that both dismissal and a
                        // failed show clear the field and request a fresh ad.
                        mRewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        super.onAdDismissedFullScreenContent();
                                        mRewardedAd = null;
                                        loadRewarded();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        mRewardedAd = null;
                                        loadRewarded();
                                    }
                                });
                        // loadRewarded only loads when mRewardedAd is null, so the call below does
                        // nothing while the shown ad is still held. The reload then comes from the
                        // dismissal callback.
                        mRewardedAd.show(_activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                videoOK();
                                loadRewarded();
                            }
                        });
                    } else {
                        // The null assignment makes sure loadRewarded's null check passes.
                        mRewardedAd = null;
                        loadRewarded();
                    }
                }
            });
        }
    }

    /**
     * Always reports that no offer is available.
     */
    public static int HasOffer() {
        return 0;
    }

    public static void ShowOffer() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public static void ShowGiftAd() {

        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    public static void ShowMoreAd() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Opens the leaderboards or starts sign-in through LongMainActivity.on_RankMain.
     */
    public static void on_Rank() {
        if (_activity != null) {
            _activity.on_RankMain();
        }
    }


    /**
     * The type argument becomes nMode in LongMainActivity.Set_RankValue, where 1..4 select a
     * leaderboard.
     */
    public static void Set_RankValue(int value, int type) {
        if (null != _activity) {
            _activity.Set_RankValue(value, type);
        }
    }

    public static void SetHomeShowInterstitial(int activeChuan) {

    }


    /**
     * Despite its name, it shows an interstitial and logs INTERSTITIAL_OTHER.
     */
    public static void HideHomeShowInterstitial() {
        if (_activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LongLongAdSDK.showInterstital();
                    sendEvent("INTERSTITIAL_OTHER");
                }
            });
        }
    }

    /**
     * The event name is also used as both the item id and the item name. mFirebaseAnalytics must
     * already be set by the constructor.
     */
    private static void sendEvent(String s) {
        // Write event record.

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, s);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, s);
        mFirebaseAnalytics.logEvent(s, bundle);
    }

    public static void SetAdjustEvent(String event) {

    }

    public static void on_Rate() {
        if (_activity != null) {
            new Thread() {
                public void run() {
                    String package_name = LongLongAdSDK._activity
                            .getPackageName();
                    Cocos2dxActivity.getContext().startActivity(
                            new Intent("android.intent.action.VIEW", Uri
                                    .parse("market://details?id="
                                            + package_name)));
                }
            }.start();
        }
    }

    public static void on_Exit() {

        if (_activity != null) {
            new Thread() {
                public void run() {

                }
            }.start();
        }

    }

    /**
     * index must be effectively final, because the Runnable captures it. The mapping to a product
     * happens in LongMainActivity.BuyCoin.
     */
    public static void BuyCoins(int index) {
        if (_activity != null)
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _activity.BuyCoin(index);
                }
            });
    }

    public static Activity GetActivity() {
        return _activity;
    }

    /**
     * Reads _activity without a null check, so it may only be called once _activity is set.
     */
    public static String GetPackageName() {
        return _activity.getPackageName();
    }


    /**
     * Fixed capability flags that are reported to the native side.
     */
    public static int hasGif() {
        return 1;
    }

    public static int hasMore() {
        return 0;
    }

    public static int hasIcon() {
        return 0;
    }

    /**
     * Echoes its argument, so any non-zero nativeType is reported as available.
     */
    public static int hasNative(int nativeType) {
        return nativeType;
    }

    /**
     * Returns 1 only while a loaded rewarded ad is held.
     */
    public static int hasVideo() {
        if (mRewardedAd != null)
            return 1;
        else
            return 0;
    }


    /**
     * Skips the request while an ad is held. The callbacks replace the field with the loaded ad or
     * null.
     */
    public static void loadRewarded() {
        if (mRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(_activity, "ca-app-pub-0000000000000000/0000000000",
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mRewardedAd = null;
                        }
                    });
        }
    }


    /**
     * getRealMetrics reports the full display size, system bars included, so the result can be
     * larger than the app window.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * Returns 0 before _activity is set; the same holds for GetScreenHeight.
     */
    public static int GetScreenWidth() {
        if (_activity == null) {
            return 0;
        }
        return getScreenWidth(_activity);
    }

    public static int GetScreenHeight() {
        if (_activity == null) {
            return 0;
        }
        return getScreenHeight(_activity);
    }
}
