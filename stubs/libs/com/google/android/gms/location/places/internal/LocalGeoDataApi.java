// Part of the Google Places stand-in (not served here): the geo data calls, answered from PlaceList.
package com.google.android.gms.location.places.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.GeoDataApi;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class LocalGeoDataApi implements GeoDataApi {

    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                  LatLngBounds bounds, AutocompleteFilter filter) {
        checkConnected(client);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        // The filter argument is never read here, unlike Google Places, which narrows the
        // predictions by it.
        for (Place place : PlaceList.search(query, bounds)) {
            predictions.add(new AutocompletePrediction(place.getId()));
        }
        return new LocalPendingResult<>(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, predictions));
    }

    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        checkConnected(client);
        List<Place> places = new ArrayList<>();
        for (String id : placeIds) {
            Place place = PlaceList.byId(id);
            if (place != null) {
                places.add(place);
            }
        }
        return new LocalPendingResult<>(new PlaceBuffer(Status.RESULT_SUCCESS, places));
    }

    private static void checkConnected(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
