/*
 * Adapts the billing wrapper to the game's Payable interface. Building it starts the shared
 * billing singleton with seven product ids read from string resources. pay starts a purchase for
 * the product at a given index. Successful purchases reach Pay.payOK with the index found by
 * getID, and onDestroy closes the shared billing connection.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.gamersadda.ballescape.R;

public class GameSdkPlay implements Payable{
    String base64key ="YOUR_BASE64_PUBLIC_KEY";
    /**
     * pay indexes into this array, so pid must be 0 to 6, and getID searches it to turn a product
     * id back into its index.
     */
    String [] code = {
            "g7_cpba1803008.coins.99",
            "g7_cpba1803008.coins.299",
            "g7_cpba1803008.coins.499",
            "g7_cpba1803008.coins.999",
            "g7_cpba1803008.coins.1999",
            "g7_cpba1803008.coins.4999",
            "g7_cpba1803008.ads.199",
    };
    Activity mActivity;
    public  GameSdkPlay(Activity activity){
        this.mActivity = activity;
        // product ids are defined in the string resources
        String t1 = mActivity.getString(R.string.coins_99);
        String t2 = mActivity.getString(R.string.coins_299);
        String t3 = mActivity.getString(R.string.coins_499);
        String t4 = mActivity.getString(R.string.coins_999);
        String t5 = mActivity.getString(R.string.coins_1999);
        String t6 = mActivity.getString(R.string.coins_4999);
        String t7 = mActivity.getString(R.string.coins_removead);

        //PurchaseFinishedListener是导入地方（支付完成或者取消）
        GameGooglePlayBillingUtil.getInstance().init(mActivity, base64key, t1+","+t2+","+t3+","+t4+","+t5+","+t6+","+t7, new GameGooglePlayBillingUtil.PurchaseFinishedListener() {
            public void paySuccess(String productId, String sign, String payload, long price, String priceUnit, Purchase purchase) {
                Pay.payOK(getID(productId),purchase);
            }

            public void payRestore(String productId, String sign, String payload, long price, String priceUnit, Purchase purchase) {

            }


        });
    }

    @Override
    public void pay(int pid,final Payable.PayResultsListening payListenering){
        // The result arrives later through the listener set in the constructor.
        GameGooglePlayBillingUtil.getInstance().callLaunchPurchaseFlow(code[pid]);
    }

    public int getID(String productid){
        for (int i=0;i<code.length;i++){
            // An id that matches no entry, or a null id, yields 0, the same index as the first
            // product.
            if(productid != null && productid.equals(code[i])) return i;
        }
        return  0;
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }



    public void onDestroy() {
        GameGooglePlayBillingUtil.getInstance().onDestroy();
    }
}
