/* Stand-in for Play services' connection result: why a connection failed. */
package com.google.android.gms.common;

public class ConnectionResult {
}
