/* Stand-in for the User Messaging Platform's consent request settings. */
package e2;

public class ConsentConfig {
    public boolean tagForUnderAgeOfConsent;

    public ConsentConfig(int flags) {
    }
}
