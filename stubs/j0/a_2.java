/* Stand-in for the Play Billing library's answer to a consume call that timed out. */
package j0;

import f2.b_2;
import f2.i_2;
import f2.j_2;
import f2.l_2;
import f2.t_2;

public class a_2 implements Runnable {
    private final b_2 client;
    private final j_2 listener;
    private final i_2 params;

    /** The ids are the ones the compiler gave this runnable. */
    public a_2(b_2 client, j_2 listener, i_2 params, int id, int variant) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        client.f.o(l_2.D(24, 4, t_2.i));
        listener.onConsumeResponse(t_2.i, params.e);
    }
}
