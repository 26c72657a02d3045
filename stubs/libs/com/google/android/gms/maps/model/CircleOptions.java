// Stand-in for Google Maps (not served here): a circle (centre, radius in metres, outline colour)
// to add to the map; the map draws nothing, so none is kept.
package com.google.android.gms.maps.model;

public final class CircleOptions {

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }
}
