/*
 * Finds the user's address from the device position. findMyLocation asks for the fine-location
 * permission, and findAddressWithGps then takes one high-accuracy fix within 30 seconds.
 * findAddressByLatLng waits for the current store and sends its encoded name with the coordinates.
 * onGotAddress turns the reply into one address, a switch to another store, or a message. The
 * location fix and the server call share one subscription field, which onDestroy cancels.
 */
package com.ellenia.direto.presenters

import android.Manifest
import android.arch.lifecycle.Observer
import android.location.Location
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.MyLocationFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.Ask
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.DeliveryReactiveLocationProvider
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.location.LocationRequest
import rx.Subscriber
import rx.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Finds the address where the user is: the device's location is sent to the server, which answers
 * with the address there and its delivery fee, or with the store that delivers there.
 */
class MyLocationPresenter : SimplePresenter<MyLocationFragment>() {

    @Inject
    @JvmField
    var storeRepository: StoreRepository? = null

    private lateinit var storeLiveData: CachedLiveData<BasicStore>
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because storeRepository is read a few lines below.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)

        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
        storeLiveData = CachedLiveData(storeRepository!!.getBasicStoreById(storeId))
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    fun findMyLocation() {
        runWhenAttached {
            val builder = Ask.ask(view)
            builder.permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            builder.request(object : OnNextSubscriber<Ask.PermissionResult>() {
                override fun onNext(result: Ask.PermissionResult) {
                    // Code 1 goes on to the GPS fix, and code 2 shows the denial message. Code 0
                    // asks again with this same subscriber, so the answer comes back here. Any
                    // other code is ignored.
                    when (result.resultCode) {
                        1 -> findAddressWithGps()
                        2 -> runWhenAttached { view.showMessage(application.getString(R.string.your_denied_your_gps)) }
                        0 -> runWhenAttached { result.request(view, this) }
                    }
                }
            })
        }
    }

    private fun findAddressWithGps() {
        runWhenAttached { view.showLoading() }

        val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setInterval(300L)

        subscription?.unsubscribe()
        // first() takes the first location and ends the stream. If no location arrives within 30
        // seconds, timeout ends the stream with an error, and onError then reports that no precise
        // GPS fix was found.
        subscription = DeliveryReactiveLocationProvider(application).getUpdatedLocation(locationRequest)
                .first()
                .timeout(30, TimeUnit.SECONDS)
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<Location>() {
                    override fun onNext(location: Location) {
                        // The coordinates travel as decimal strings, both to the server and into
                        // the address built from the reply.
                        findAddressByLatLng(location.latitude.toString(), location.longitude.toString())
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        runWhenAttached {
                            view.hideLoading()
                            view.showMessage(application.getString(R.string.unable_to_get_precise_gps))
                        }
                    }
                })
    }

    private fun findAddressByLatLng(lat: String, lng: String) {
        // The request waits for a non-null store. Each store emission while this observer is
        // registered sends another request with the same coordinates, and each call of this method
        // registers one more observer.
        storeLiveData.observe(this, Observer<BasicStore> { store ->
            if (store == null) {
                return@Observer
            }
            // Stored in the shared field, so onDestroy cancels this request too.
            subscription = application.webservices
                    .availabilityByLatLng(AppPreferences.getInstance().getBrand(application), store.encodedName, lat, lng)
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<DeliveryFeeByLatLngResponse>() {
                        override fun onNext(response: DeliveryFeeByLatLngResponse) {
                            onGotAddress(response, lat, lng)
                        }

                        override fun onCompleted() {
                            // The loading state is hidden only on completion or error, not in
                            // onNext.
                            runWhenAttached { view.hideLoading() }
                        }

                        override fun onError(e: Throwable) {
                            runWhenAttached {
                                view.hideLoading()
                                view.showMessage(application.getString(R.string.generic_network_error))
                            }
                        }
                    })
        })
    }

    private fun onGotAddress(response: DeliveryFeeByLatLngResponse, lat: String, lng: String) {
        val data = response.data
        // Success needs both a success status and an address. The address is then copied with the
        // device coordinates and the fee from the reply, so the fee travels with it to
        // selectAddress.
        if ("success" == response.status && data?.address != null) {
            val address = data.address.copy(lat = lat, lng = lng, deliveryFee = data.deliveryFee)
            runWhenAttached { view.showAddresses(listOf(address)) }
        } else if ("other_store_can_deliver" == response.errorCode && data?.store?.encodedName != null) {
            val encodedName = data.store.encodedName!!
            runWhenAttached { view.openOtherStore(encodedName) }
        } else {
            val message = response.message
            runWhenAttached {
                // A null message and an empty message both fall back to the generic error.
                view.showMessage(if (message.isNullOrEmpty()) application.getString(R.string.generic_error) else message)
            }
        }
    }

    /**
     * The picked nearby address already has its delivery fee: it goes back to the calling screen.
     */
    fun selectAddress(address: Address) {
        runWhenAttached { view.finishWithAddress(address) }
    }
}
