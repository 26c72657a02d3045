// Stand-in for Google Maps (not served here): a circle on the map.
package com.google.android.gms.maps.model;

public final class Circle {
}
