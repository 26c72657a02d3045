// Stand-in for Firebase Remote Config (not served here). There is no config server and the app
// reads no remote config key: a fetch ends at once with nothing new, so there is nothing to
// activate, and defaults are not kept. Members carry the names model/remote/RemoteConfig.java uses:
// a() = the instance, c = the persisted state, d = the context, e = the lock over c,
// a(defaults, namespace) sets defaults, a(seconds, request) fetches, b() activates what was fetched,
// c() resets the state when the developer mode changes.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.internal.config.zzal;
import com.google.android.gms.internal.config.zzv;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final PersistedConfig c = new PersistedConfig();
    public final Context d;
    public final ReadWriteLock e = new ReentrantReadWriteLock(true);

    private FirebaseRemoteConfig(Context context) {
        this.d = context;
    }

    public static synchronized FirebaseRemoteConfig a() {
        Context context = StandInContext.get();
        if (instance == null || (context != null && instance.d != context)) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** A new stamp: defaults resources are then applied again. */
    public void c() {
        e.writeLock().lock();
        try {
            c.b = System.currentTimeMillis();
        } finally {
            e.writeLock().unlock();
        }
    }

    /**
     * Defaults are dropped here; Firebase keeps them and returns them for keys with no fetched
     * value.
     */
    public void a(Map<String, Object> values, String namespace) {
    }

    public Task<Void> a(long cacheExpirationSeconds, zzv request) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing is activated. */
    public boolean b() {
        return false;
    }

    /** c = the defaults resources applied per namespace, b = the stamp they are checked against, d = developer mode. */
    public static class PersistedConfig {
        public long b;
        public final Map<String, zzal> c = new HashMap<>();
        public boolean d;
    }
}
