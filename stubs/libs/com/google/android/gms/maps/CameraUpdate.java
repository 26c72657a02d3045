// Stand-in for Google Maps (not served here): where to move the camera.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
