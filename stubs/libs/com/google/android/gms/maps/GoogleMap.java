// Stand-in for Google Maps (not served here): the map a SupportMapFragment hands out. Nothing is
// drawn (no renderer is rebuilt here), so what is added to it and camera moves are not kept.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    public void moveCamera(CameraUpdate update) {
    }
}
