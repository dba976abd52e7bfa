/* Stand-in for the Play Billing library's consume call: the service consumes the token, the listener hears on the main thread. */
package f2;

import java.util.concurrent.Callable;

public class p_2 implements Callable<Void> {
    private final b_2 client;
    private final i_2 params;
    private final j_2 listener;

    /** The id is the one the compiler gave this call. */
    public p_2(b_2 client, i_2 params, j_2 listener, int id) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g_2 result = new g_2(client.g.consume(params.e));
        client.c().post(() -> listener.onConsumeResponse(result, params.e));
        return null;
    }
}
