/* Stand-in for the Play Billing library's Purchase (the library is not served here): the purchase as the store's JSON. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The product ids bought. */
    public List<String> a() {
        return Collections.singletonList(c.optString("productId"));
    }

    public List<String> getSkus() {
        return a();
    }
}
