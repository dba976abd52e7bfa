/*
 * Stand-in for the Play Billing library's client: bound to the Play Store's billing service, it runs its
 * calls on its executor, with a timeout answered on the given handler.
 */
package f2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import l.s_2;

public class b_2 extends a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a = 0;
    public final String b = "stand-in";
    public z_2 d;
    public final Context e;
    public final s_2 f = new s_2();
    public volatile InAppBillingService g;
    public f2.s_2 h;
    public ExecutorService s = Executors.newSingleThreadExecutor();

    public b_2(Context context, m_2 listener) {
        e = context.getApplicationContext();
        d = new z_2(listener);
    }

    /** Ready: connected, with the service. */
    public boolean b() {
        return a == 2 && h != null && g != null;
    }

    public Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result of a call that could not be started. */
    public g_2 e() {
        return t_2.h;
    }

    public Future<?> g(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future<?> future = s.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Could not start the call.", e);
            return null;
        }
    }

    @Override
    public g_2 a(Activity activity, f_2 params) {
        if (!b()) {
            d.a(t_2.h, null);
            return t_2.h;
        }
        String purchase = g.buy(params.a.get(0).b.optString("productId"));
        g_2 result = purchase == null ? new g_2(1) : t_2.g;
        d.a(result, purchase);
        return result;
    }
}
