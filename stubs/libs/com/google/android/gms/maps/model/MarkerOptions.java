// Stand-in for Google Maps (not served here): a marker to add to the map; the map draws nothing,
// so its position is not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
