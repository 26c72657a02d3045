/*
 * Loads a Google map into the R.id.map container, reusing a fragment already there or adding one
 * from SupportMapFragment.e(), then passes the callback to getMapAsync; commit does not attach the
 * new fragment immediately.
 */
package com.ellenia.direto.utils;

import android.support.v4.app.FragmentManager;

import com.ellenia.hotCrocPizza.R;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class MapHelper {
    public static void loadMap(FragmentManager fragmentManager, OnMapReadyCallback onMapReadyCallback) {
        SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);
        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.e();
            fragmentManager.beginTransaction().add(R.id.map, supportMapFragment).commit();
        }
        supportMapFragment.getMapAsync(onMapReadyCallback);
    }
}
