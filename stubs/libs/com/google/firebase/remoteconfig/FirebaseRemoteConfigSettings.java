// Stand-in for Firebase Remote Config (not served here): the settings; a = developer mode.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final boolean a;

    public FirebaseRemoteConfigSettings(Builder builder, byte unused) {
        this.a = builder.a;
    }

    public static class Builder {
        public boolean a;
    }
}
