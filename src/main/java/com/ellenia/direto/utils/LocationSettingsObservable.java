/*
 * Emits the Status of a location-settings check as an RxJava Observable: execute builds a request
 * holding a single location request at priority 100, asks the SettingsApi, and forwards the
 * result's status. onCompleted is never called, so subscribers see at most one status and no
 * completion.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import pl.charmas.android.reactivelocation.observables.BaseLocationObservable;

import rx.Observable;
import rx.Observer;

public class LocationSettingsObservable extends BaseLocationObservable<Status> {
    public static Observable<Status> create(Context context) {
        return Observable.create(new LocationSettingsObservable(context));
    }

    private LocationSettingsObservable(Context context) {
        super(context);
    }

    protected final void execute(GoogleApiClient googleApiClient, Observer<? super Status> observer) {
        PendingResult pendingResult;
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.create().setPriority(100)).build();
        try {
            // A NullPointerException here goes to onError and leaves pendingResult null, so no
            // callback is registered.
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, request);
        } catch (NullPointerException e) {
            observer.onError(e);
            pendingResult = null;
        }
        if (pendingResult != null) {
            // Only the Status is passed on; the rest of the LocationSettingsResult is discarded.
            pendingResult.setResultCallback((ResultCallback<LocationSettingsResult>) result -> observer.onNext(result.getStatus()));
        }
    }
}
