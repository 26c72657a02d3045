// Stand-in for Firebase Instance ID (not served here): the push token is made once on this device
// and kept in the app's preferences (there is no push service to issue one).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.StandInContext;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context context = StandInContext.get();
        if (instance == null || (context != null && instance.context != context)) {
            instance = new FirebaseInstanceId(context);
        }
        return instance;
    }

    /**
     * Never null here, while Firebase may give null until a token has been issued.
     */
    public synchronized String getToken() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
