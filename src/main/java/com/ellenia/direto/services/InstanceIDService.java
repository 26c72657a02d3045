/*
 * Reacts to Firebase push-token refreshes by reading the new token and then, on the main thread,
 * storing it under "pushToken" in AppPreferences and registering it with the application. A null
 * or empty token is neither stored nor sent.
 */
package com.ellenia.direto.services;

import android.os.Handler;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class InstanceIDService extends FirebaseInstanceIdService {
  @Override
  public final void onTokenRefresh() {
    // The token is read on the service's thread and captured by the lambda; storage and
    // registration run later on the main looper.
    String str = FirebaseInstanceId.getInstance().getToken();
    Timber.d("Refreshed token");
    (new Handler(getMainLooper())).post(() -> {
          if (str != null && !str.isEmpty()) {
            AppPreferences.getInstance();
            AppPreferences.getInstance().putString("pushToken", str);
            // The token is saved before registration starts, so it stays stored even if
            // registration never completes.
            DeliveryApplication.getInstance().registerPushToken(str, new OnNextSubscriber() {
                  @Override
                  public final void onNext(Object o) {
                    // the response is not used
                  }
                });
          } 
        });
  }
}
