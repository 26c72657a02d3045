package com.ellenia.direto.utils

import android.content.Context
import com.google.android.gms.common.api.Status
import pl.charmas.android.reactivelocation.ReactiveLocationProvider
import rx.Observable

/**
 * Location provider that also checks the device's location settings for the app's requests.
 */
class DeliveryReactiveLocationProvider(private val ctx: Context) : ReactiveLocationProvider(ctx) {

    /**
     * Each call makes a new settings check with the context this provider was built with.
     */
    fun checkLocationSettings(): Observable<Status> = LocationSettingsObservable.create(ctx)
}
