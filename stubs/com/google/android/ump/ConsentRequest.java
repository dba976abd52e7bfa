/* Stand-in for the User Messaging Platform's consent request parameters. */
package com.google.android.ump;


public class ConsentRequest {
    public ConsentRequest(ConsentConfig config) {
    }
}
