/* Stand-in for the Play Billing library's SKU details query: the service's details, to the listener on the main thread. */
package k4;

import com.android.billingclient.api.SkuDetails;

import f2.b_2;
import f2.n_2;
import f2.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class d0_2 implements Callable<Void> {
    private final b_2 client;
    private final String type;
    private final List<String> skus;
    private final n_2 listener;

    public d0_2(b_2 client, String type, List<String> skus, n_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (String json : client.g.getSkuDetails(type, skus)) {
            details.add(new SkuDetails(json));
        }
        client.c().post(() -> listener.onSkuDetailsResponse(t_2.g, details));
        return null;
    }
}
