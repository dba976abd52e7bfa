/* Stand-in for the Play Billing library's answer to a SKU details query that timed out. */
package l;

import f2.b_2;
import f2.l_2;
import f2.n_2;
import f2.t_2;

public class h_2 implements Runnable {
    private final b_2 client;
    private final n_2 listener;

    /** The id is the one the compiler gave this runnable. */
    public h_2(b_2 client, n_2 listener, int id) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.f.o(l_2.D(24, 8, t_2.i));
        listener.onSkuDetailsResponse(t_2.i, null);
    }
}
