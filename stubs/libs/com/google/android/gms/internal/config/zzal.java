// Part of the Firebase Remote Config stand-in (not served here): the record that a defaults
// resource was applied - a = its resource id, b = the config's stamp at that time. The class name is
// the one model/remote/RemoteConfig.java uses.
package com.google.android.gms.internal.config;

public class zzal {
    public final int a;
    public final long b;

    public zzal(int resourceId, long stamp) {
        this.a = resourceId;
        this.b = stamp;
    }
}
