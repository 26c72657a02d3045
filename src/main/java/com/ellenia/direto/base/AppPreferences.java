/*
 * Wraps the app's default SharedPreferences in a lazily created singleton with typed getters and
 * setters. The preferences are opened against the DeliveryApplication instance on the first
 * getInstance call, so that application object must exist before then. getBrand and getStore read
 * stored encoded values and fall back to resource defaults.
 */
package com.ellenia.direto.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellenia.hotCrocPizza.R;

/**
 * Singleton wrapper over the default SharedPreferences.
 */
public class AppPreferences {
    public static final String ACTIVE_STORE_ID = "store_id";

    /**
     * Static, but assigned only when the constructor runs inside getInstance.
     */
    private static SharedPreferences preferences;
    private static AppPreferences instance;
    private AppPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(DeliveryApplication.getInstance());
    }

    public static AppPreferences getInstance() {
        if(instance == null){
            instance = new AppPreferences();
        }
        return instance;
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getLong already sees the new value.
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Long getLong(String key, Long defaultValue) {
        // The Long default is unboxed for the platform call, so a null defaultValue throws
        // NullPointerException.
        return preferences.getLong(key, defaultValue);
    }

    public String getBrand(Context context) {
        return getString("brand_encoded", context.getString(R.string.BRAND));
    }

    public String getStore(Context context) {
        // The fallback is an empty string when R.bool.isMultiStore is true; otherwise it is the
        // STORE string resource formatted with "" as its argument.
        return getString("store_encoded", context.getResources()
                .getBoolean(R.bool.isMultiStore) ? "" : context.getString(R.string.STORE, ""));
    }
}
