/*
 * Lazily created singleton that judges from ConnectivityManager and WifiManager whether the device
 * has a usable connection. As a BroadcastReceiver, it recomputes that answer on each broadcast and
 * pushes it into a BehaviorSubject. The first getInstance call needs DeliveryApplication's
 * instance to exist, since the constructor reads system services from it.
 */
package com.ellenia.direto.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ellenia.direto.base.DeliveryApplication;

import rx.subjects.BehaviorSubject;

public class NetworkStatus extends BroadcastReceiver {
    private static NetworkStatus instance;
    private final ConnectivityManager connectivityManager;
    /**
     * A BehaviorSubject keeps the latest value, so a later subscriber gets the most recent status
     * at once; it holds nothing until the first broadcast.
     */
    private final BehaviorSubject<Boolean> statusSubject = BehaviorSubject.create();
    private final WifiManager wifiManager;

    private NetworkStatus() {
        Context context = DeliveryApplication.getInstance();
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static NetworkStatus getInstance() {
        if (instance == null) {
            instance = new NetworkStatus();
        }
        return instance;
    }

    // Connected, and either on Wi-Fi with some signal or on a mobile subtype other than 1xRTT or EDGE
    public final boolean isOnline() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // On Wi-Fi a signal level above 0 of 4 is required. The 1xRTT and EDGE subtypes count as
        // offline.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected()) && ((activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI && WifiManager.calculateSignalLevel(this.wifiManager.getConnectionInfo().getRssi(), 4) > 0) || (activeNetworkInfo.getSubtype() != TelephonyManager.NETWORK_TYPE_1xRTT && activeNetworkInfo.getSubtype() != TelephonyManager.NETWORK_TYPE_EDGE));
    }

    public void onReceive(Context context, Intent intent) {
        // Ignores the intent's contents and re-reads the active network, so any broadcast this
        // receiver gets triggers a fresh check.
        this.statusSubject.onNext(Boolean.valueOf(isOnline()));
    }
}
