/* Stand-in for the Play Billing library's ConsumeParams: the purchase token to consume. */
package f2;

public class i_2 {
    public String e;
}
