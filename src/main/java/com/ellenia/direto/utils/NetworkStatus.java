package com.ellenia.direto.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.ellenia.direto.base.DeliveryApplication;

import rx.subjects.BehaviorSubject;

public class NetworkStatus extends BroadcastReceiver {
    private static NetworkStatus instance;
    private final ConnectivityManager connectivityManager;
    private final BehaviorSubject<Boolean> statusSubject = BehaviorSubject.create();
    private final WifiManager wifiManager;

    private NetworkStatus() {
        Context context = DeliveryApplication.getInstance();
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    /**
     * Lazily created without synchronization and meant to be called from one thread.
     */
    public static NetworkStatus getInstance() {
        if (instance == null) {
            instance = new NetworkStatus();
        }
        return instance;
    }

    // Connected, and either on Wi-Fi with some signal or on a mobile subtype other than 7 or 2
    public final boolean isOnline() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // Type 1 is TYPE_WIFI, and on Wi-Fi a signal level above 0 of 4 is required. Subtypes 7
        // (1xRTT) and 2 (EDGE) count as offline.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected()) && ((activeNetworkInfo.getType() == 1 && WifiManager.calculateSignalLevel(this.wifiManager.getConnectionInfo().getRssi(), 4) > 0) || (activeNetworkInfo.getSubtype() != 7 && activeNetworkInfo.getSubtype() != 2));
    }

    public void onReceive(Context context, Intent intent) {
        // Fed by connectivity broadcasts; the BehaviorSubject replays the latest value to new
        // subscribers.
        this.statusSubject.onNext(Boolean.valueOf(isOnline()));
    }
}
