/*
 * Stand-in for the Play Store's billing service, as a local Binder. The program never installs it: a test
 * registers it for com.android.vending. It knows the products it is given, answers their details, sells
 * them and consumes what it sold. The user does not pay unless the test's own call says so.
 */
package com.android.vending.billing;

import android.os.Binder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends Binder {
    private final List<String> products;
    /** Purchase token to product id, for what was sold and not consumed yet. */
    private final Map<String, String> owned = new HashMap<String, String>();
    private volatile boolean userPays;

    public InAppBillingService(String... productIds) {
        products = Arrays.asList(productIds);
    }

    public void setUserPays(boolean pays) {
        userPays = pays;
    }

    public synchronized List<String> getSkuDetails(String type, List<String> productIds) throws JSONException {
        List<String> details = new ArrayList<String>();
        for (String id : productIds) {
            if (products.contains(id)) {
                details.add(new JSONObject().put("productId", id).put("type", type).toString());
            }
        }
        return details;
    }

    /** The purchase's JSON, or null when the user does not pay. */
    public synchronized String buy(String productId) {
        // Sells at once when the test allows it, while the Play Store instead returns an intent
        // for its own purchase screen.
        if (!userPays || !products.contains(productId)) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        owned.put(token, productId);
        try {
            return new JSONObject().put("productId", productId).put("purchaseToken", token)
                    .put("purchaseState", 1).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 0 when the token was sold and not consumed yet, else 8 (item not owned). */
    public synchronized int consume(String token) {
        return owned.remove(token) != null ? 0 : 8;
    }
}
