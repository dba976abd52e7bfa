/* Stand-in for a Play services API that a client can be built for. */
package com.google.android.gms.common.api;

public class Api {
}
