// Stand-in for Firebase Remote Config (not served here). There is no config server: a fetch ends
// at once with nothing new, so the active values are the defaults the app sets. Members carry the
// names model/remote/RemoteConfig.java uses: a() = the instance, c = the persisted state,
// d = the context, e = the lock over c, a(defaults, namespace) sets defaults, a(seconds, request)
// fetches, b() activates what was fetched, c() resets the state when the developer mode changes.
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
    private final Map<String, Map<String, String>> defaults = new HashMap<>();
    private final Map<String, Map<String, String>> active = new HashMap<>();
    private final Map<String, Map<String, String>> fetched = new HashMap<>();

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

    /** Forgets defaults, fetched and active values; defaults resources are then applied again. */
    public void c() {
        e.writeLock().lock();
        try {
            defaults.clear();
            fetched.clear();
            active.clear();
            c.b = System.currentTimeMillis();
        } finally {
            e.writeLock().unlock();
        }
    }

    public void a(Map<String, Object> values, String namespace) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        e.writeLock().lock();
        try {
            defaults.put(namespace, strings);
        } finally {
            e.writeLock().unlock();
        }
    }

    public Task<Void> a(long cacheExpirationSeconds, zzv request) {
        return Tasks.forResult(null);
    }

    public boolean b() {
        e.writeLock().lock();
        try {
            if (fetched.isEmpty()) {
                return false;
            }
            active.clear();
            active.putAll(fetched);
            fetched.clear();
            return true;
        } finally {
            e.writeLock().unlock();
        }
    }

    /** c = the defaults resources applied per namespace, b = the stamp they are checked against, d = developer mode. */
    public static class PersistedConfig {
        public long b;
        public final Map<String, zzal> c = new HashMap<>();
        public boolean d;
    }
}
