/* Stand-in for the User Messaging Platform's consent request parameters. */
package q4;

import e2.ConsentConfig;

public class ConsentRequest {
    public ConsentRequest(ConsentConfig config) {
    }
}
