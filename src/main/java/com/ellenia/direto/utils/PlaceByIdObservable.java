/*
 * Turns a Places lookup by place ID into an RxJava 1 Observable. fromPlaceId passes a new instance
 * to Observable.create. execute receives a GoogleApiClient, starts the lookup, and forwards the
 * result to the observer.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;

import rx.Observable;
import rx.Observer;

public class PlaceByIdObservable extends BaseGeoDataObservable<PlaceBuffer> {

    private final String placeId;

    /**
     * Private, so instances are only created through fromPlaceId.
     */
    private PlaceByIdObservable(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public static Observable<PlaceBuffer> fromPlaceId(Context context, String placeId) {
        return Observable.create(new PlaceByIdObservable(context, placeId));
    }

    @Override
    protected final void execute(GoogleApiClient googleApiClient, Observer<? super PlaceBuffer> observer) {
        PendingResult<PlaceBuffer> placeBufferPendingResult;
        // If getPlaceById throws a NullPointerException, it goes to onError instead of being
        // thrown, and the early return means no result callback is ever registered.
        try {
            placeBufferPendingResult = Places.GeoDataApi.getPlaceById(googleApiClient, placeId);
        } catch (NullPointerException exception) {
            observer.onError(exception);
            return;
        }
        // Each successful request produces exactly one onNext followed by onCompleted. The
        // buffer's status is passed through unchecked, for the subscriber to inspect.
        placeBufferPendingResult.setResultCallback(placeBuffer -> {
            observer.onNext(placeBuffer);
            observer.onCompleted();
        });
    }

}
