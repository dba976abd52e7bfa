/* Stand-in for the Play Billing library's Purchase (the library is not served here): the purchase as the store's JSON. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product ids bought. */
    public List<String> getSkus() {
        // Reads only productId; the library also reads productIds.
        return Collections.singletonList(json.optString("productId"));
    }
}
