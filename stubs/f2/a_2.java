/* Stand-in for the Play Billing library's BillingClient. */
package f2;

import android.app.Activity;

public abstract class a_2 {
    /** Launches the purchase flow of the product in the params. */
    public abstract g_2 a(Activity activity, f_2 params);
}
