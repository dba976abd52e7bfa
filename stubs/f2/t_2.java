/* Stand-in for the Play Billing library's common results. */
package f2;

public class t_2 {
    public static final g_2 b = new g_2(3);
    public static final g_2 c = new g_2(5);
    public static final g_2 d = new g_2(5);
    public static final g_2 g = new g_2(0);
    public static final g_2 h = new g_2(-1);
    public static final g_2 i = new g_2(-3);
}
