// Stand-in for Google Maps (not served here): a circle on the map, as it was added.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
