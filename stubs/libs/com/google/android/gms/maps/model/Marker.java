// Stand-in for Google Maps (not served here): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {
}
