// Stand-in for Google Places (not served here): one autocomplete answer.
package com.google.android.gms.location.places;

public class AutocompletePrediction {
    private final String placeId;

    public AutocompletePrediction(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
