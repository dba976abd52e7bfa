/* Stand-in for the User Messaging Platform's entry point: the consent information and the form loader of an app. */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class zzc {
    private final ConsentInformation information;

    private zzc(Context context) {
        information = new ConsentInformation(context);
    }

    public static zzc zza(Context context) {
        return new zzc(context);
    }

    public ConsentInformation zzb() {
        return information;
    }

    public zzbq zzc() {
        return new zzbq(information);
    }
}
