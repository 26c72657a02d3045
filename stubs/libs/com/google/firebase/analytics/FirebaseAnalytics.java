// Stand-in for Firebase Analytics (not served here): events are written to the debug log only,
// nothing leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Firebase Analytics drops events whose names break its naming rules, such as the 40-character
     * limit, but this stub logs any name without a check.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String PRICE = "price";
        public static final String CURRENCY = "currency";
    }
}
