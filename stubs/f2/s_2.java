/* Stand-in for the Play Billing library's connection to the Play Store's billing service. */
package f2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

public class s_2 implements ServiceConnection {
    private final b_2 client;
    public final Object d = new Object();
    /** Set when the client ends the connection: the setup listener is told nothing more. */
    public boolean e;
    public c_2 f;

    public s_2(b_2 client, c_2 listener) {
        this.client = client;
        this.f = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (d) {
            if (e) {
                return;
            }
            client.g = (InAppBillingService) service;
            client.a = 2;
            if (f != null) {
                f.onBillingSetupFinished(t_2.g);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.g = null;
        client.a = 0;
        synchronized (d) {
            if (f != null) {
                f.onBillingServiceDisconnected();
            }
        }
    }
}
