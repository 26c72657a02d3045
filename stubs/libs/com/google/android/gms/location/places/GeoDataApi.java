// Stand-in for Google Places (not served here): a(client, query, bounds, filter) = autocomplete
// predictions for a query, a(client, placeIds...) = the places with those ids.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GeoDataApi {
    PendingResult<AutocompletePredictionBuffer> a(GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter);

    PendingResult<PlaceBuffer> a(GoogleApiClient client, String... placeIds);
}
