/*
 * Base for ReactiveLocation observables that need the Places GEO_DATA_API; it passes that API to
 * BaseObservable, and subclasses receive a GoogleApiClient in execute.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.location.places.Places;

import pl.charmas.android.reactivelocation.observables.BaseObservable;

public abstract class BaseGeoDataObservable<T> extends BaseObservable<T> {
    protected BaseGeoDataObservable(Context context) {
        super(context, Places.GEO_DATA_API);
    }
}
