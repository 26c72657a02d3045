/*
 * Looks up one FirebaseRemoteConfig instance off the main thread, configures it, and starts a
 * fetch. The constructor wraps the lookup in a cached Observable on the io scheduler, then
 * subscribes once. That callback first stores new settings under the write lock. It then loads
 * defaults from the remote_config_defaults XML resource, unless the same resource was already
 * recorded. Last, it starts a fetch with a 300-second expiry, and the fetch's completion calls
 * activate. Errors from the lookup or from the callback go to Timber with an empty message.
 */
package com.ellenia.direto.model.remote;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.ellenia.hotCrocPizza.R;
import com.google.android.gms.internal.config.zzal;
import com.google.android.gms.internal.config.zzv;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RemoteConfig {

  /**
   * Passed as a long to config.a when the fetch starts at the end of the subscriber; 300 seconds
   * is five minutes.
   */
  public static final Long cacheExpirationSeconds = 300L;

  /**
   * Public so other code can subscribe and receive the same cached instance without triggering a
   * second lookup.
   */
  public final Observable<FirebaseRemoteConfig> configObservable;

  public RemoteConfig() {
    // cache() keeps the single result, so the subscriber below and any later subscriber share one
    // FirebaseRemoteConfig lookup.
    configObservable = Observable.fromCallable((Callable<FirebaseRemoteConfig>) FirebaseRemoteConfig::a)
            .subscribeOn(Schedulers.io())
            .cache();

    // Because of subscribeOn, the lookup runs on an io thread, and this callback runs on that
    // thread once the instance is emitted.
    configObservable.subscribe(config -> {
      FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
      builder.a = false;
      FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder, (byte) 0);
      // config.c() runs only when the stored value actually changes. The finally block releases
      // the write lock even if that call throws.
      config.e.writeLock().lock();
      try {
        boolean wasDeveloperMode = config.c.d;
        boolean developerMode = settings.a;
        config.c.d = developerMode;
        if (wasDeveloperMode != developerMode) {
          config.c();
        }
      } finally {
        config.e.writeLock().unlock();
      }
      // The finally that closes the check releases this read lock on every path out of it: when
      // all tests pass, and when break parseDefaults leaves early.
      config.e.readLock().lock();
      // Skip reading the defaults resource if this resource was already applied.
      defaultsApplied: {
        // break parseDefaults leaves the check and falls through to the XML parse. Reaching break
        // defaultsApplied skips the parse entirely.
        parseDefaults: {
          try {
            if (config.c == null || config.c.c == null || config.c.c.get("configns:firebase") == null) {
              break parseDefaults;
            }
            zzal appliedDefaults = config.c.c.get("configns:firebase");
            // The resource is skipped only when both the stored resource id equals
            // remote_config_defaults and its second value equals config.c.b. Any mismatch, or any
            // missing entry in the null checks above, reparses.
            if (R.xml.remote_config_defaults != appliedDefaults.a || config.c.b != appliedDefaults.b) {
              break parseDefaults;
            }
            if (Log.isLoggable("FirebaseRemoteConfig", 3)) {
              Log.d("FirebaseRemoteConfig",
                      "Skipped setting defaults from resource file as this resource file was already applied.");
            }
          } finally {
            config.e.readLock().unlock();
          }
          break defaultsApplied;
        }
        Map<String, Object> defaults = new HashMap<>();
        try {
          XmlResourceParser xml = config.d.getResources().getXml(R.xml.remote_config_defaults);
          int eventType = xml.getEventType();
          String tagName = null;
          String key = null;
          String value = null;
          // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
          for (; eventType != 1; eventType = xml.next()) {
            if (eventType == 2) {
              tagName = xml.getName();
            } else if (eventType == 3) {
              if ("entry".equals(xml.getName()) && key != null && value != null) {
                defaults.put(key, value);
                key = null;
                value = null;
              }
              tagName = null;
            } else if (eventType == 4) {
              if ("key".equals(tagName)) {
                key = xml.getText();
              } else if ("value".equals(tagName)) {
                value = xml.getText();
              }
            }
          }
          // Records the resource id and config.c.b, which the check above compares on the next
          // run.
          zzal newDefaults = new zzal(R.xml.remote_config_defaults, config.c.b);
          config.c.c.put("configns:firebase", newDefaults);
          config.a(defaults, "configns:firebase");
        } catch (Exception e) {
          Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.",
                  e);
        }
      }
      // addOnCompleteListener fires whether the fetch task succeeded or failed, so activate runs
      // in both cases.
      config.a(cacheExpirationSeconds.longValue(), new zzv(config.d))
              .addOnCompleteListener(task -> RemoteConfig.activate(config));
    }, throwable -> Timber.e(throwable, ""));
  }

  /**
   * Called only from the fetch completion listener in the constructor.
   */
  static final void activate(FirebaseRemoteConfig config) {
    config.b();
  }
}
