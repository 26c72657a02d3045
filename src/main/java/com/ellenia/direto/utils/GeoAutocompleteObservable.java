/*
 * Wraps a Places autocomplete query in an RxJava Observable. create builds the subscribe logic,
 * the ReactiveLocation base supplies a GoogleApiClient, and execute issues the prediction request
 * with the stored query, bounds and filter. The result buffer is emitted once, followed by
 * completion.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import rx.Observable;
import rx.Observer;

public class GeoAutocompleteObservable extends BaseGeoDataObservable<AutocompletePredictionBuffer> {
    private final LatLngBounds bounds;
    private final AutocompleteFilter filter;
    private final String query;

    /**
     * Observable.create runs the subscribe logic once per subscriber, so each subscription issues
     * its own request.
     */
    public static Observable<AutocompletePredictionBuffer> create(Context context, String str, LatLngBounds latLngBounds, AutocompleteFilter autocompleteFilter) {
        return Observable.create(new GeoAutocompleteObservable(context, str, latLngBounds, autocompleteFilter));
    }

    private GeoAutocompleteObservable(Context context, String str, LatLngBounds latLngBounds, AutocompleteFilter autocompleteFilter) {
        super(context);
        this.query = str;
        this.bounds = latLngBounds;
        this.filter = autocompleteFilter;
    }

    protected final void execute(GoogleApiClient googleApiClient, Observer<? super AutocompletePredictionBuffer> observer) {
        PendingResult<AutocompletePredictionBuffer> pendingResult;
        try {
            // A NullPointerException from the request is sent to onError and leaves pendingResult
            // null, so no callback is registered and nothing more is emitted.
            pendingResult = Places.GeoDataApi.getAutocompletePredictions(googleApiClient, this.query,
                    this.bounds, this.filter);
        } catch (NullPointerException e) {
            observer.onError(e);
            pendingResult = null;
        }
        if (pendingResult != null) {
            // The result is forwarded, then the lookup completes.
            pendingResult.setResultCallback(result -> {
                observer.onNext(result);
                observer.onCompleted();
            });
        }
    }
}
