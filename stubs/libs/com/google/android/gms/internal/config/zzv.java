// Part of the Firebase Remote Config stand-in (not served here): what a fetch is made with (the
// context; there is no server to fetch from, so it is not kept). The class name is the one
// model/remote/RemoteConfig.java uses.
package com.google.android.gms.internal.config;

import android.content.Context;

public class zzv {

    public zzv(Context context) {
    }
}
