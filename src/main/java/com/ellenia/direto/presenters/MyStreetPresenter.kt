/*
 * Drives a street-address lookup screen: a typed query goes to an autocomplete web service, the
 * picked prediction's detail is parsed into an Address, and its coordinates are checked for
 * delivery availability against the store whose id is saved in preferences. Each request is held
 * in a Subscription field that is cancelled before a new request replaces it and again in
 * onDestroy. View calls go through runWhenAttached. The store arrives through a CachedLiveData set
 * up in onCreate, and the availability check waits on that live data before reading store.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.MyStreetFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse
import com.ellenia.direto.model.wrapper.AutoCompletePrediction
import com.ellenia.direto.model.wrapper.AutoCompleteResponse
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse
import com.ellenia.direto.model.wrapper.GeocodingAddressComponent
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.Utils
import com.ellenia.hotCrocPizza.R

import javax.inject.Inject

import rx.Observable
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

class MyStreetPresenter : SimplePresenter<MyStreetFragment>() {
    private var autoCompleteSubscription: Subscription? = null
    private var predictionDetailSubscription: Subscription? = null
    /**
     * Filled by the application component's inject call in onCreate, so it must not be read before
     * onCreate runs.
     */
    @Inject @JvmField var storeRepository: StoreRepository? = null
    private var deliveryFeeSubscription: Subscription? = null
    private var availabilitySubscription: Subscription? = null

    /**
     * Set together with query, and only on an "OK" autocomplete response; until then the OrEmpty
     * getters give an empty list and an empty string.
     */
    private var predictions: List<AutoCompletePrediction>? = null
    val predictionsOrEmpty: List<AutoCompletePrediction>
        get() = predictions ?: ArrayList()
    private var query: String? = null
    val queryOrEmpty: String
        get() = query ?: ""
    /**
     * Rebuilt on each valid detail response and read later by onGotDeliveryFeeResponse to override
     * the server address fields.
     */
    private var address: Address? = null
    private lateinit var storeLiveData: CachedLiveData<Store>
    /**
     * Assigned by each whenStoreLoaded observer before its callback runs, which is why the
     * callbacks can dereference it.
     */
    private var store: Store? = null

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so that storeRepository is set by the time it is
        // used below.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(bundle)
        // With no saved "store_id" the lookup falls back to 0L, which is passed to getStoreById as
        // is.
        val store_id = AppPreferences.getInstance().getLong("store_id", 0L)
        val storeLiveData = storeRepository!!.getStoreById(store_id)
        this.storeLiveData = CachedLiveData(storeLiveData)

        // The observer stays registered, so the view gets the store settings on every emission,
        // not only the first.
        whenStoreLoaded{
            runWhenAttached {
                view.onStoreLoaded(store!!.getSettingsValue())
            }
        }
    }

    /**
     * Cancelling pending requests here keeps their callbacks from running after the presenter is
     * destroyed.
     */
    override fun onDestroy() {
        autoCompleteSubscription?.unsubscribe()
        autoCompleteSubscription = null
        predictionDetailSubscription?.unsubscribe()
        predictionDetailSubscription = null
        availabilitySubscription?.unsubscribe()
        availabilitySubscription = null
        deliveryFeeSubscription?.unsubscribe()
        deliveryFeeSubscription = null
        super.onDestroy()
    }

    fun processAutoCompleteAddress(query: String) {
        runWhenAttached { view.clearStreetError() }

        if (query.trim().isEmpty()) {
            runWhenAttached { view.showStreetError(application.getString(R.string.invalid_street)) }
            return
        }

        // Cancelling the previous search keeps only the latest query's response, so an older reply
        // cannot overwrite the predictions of a newer query.
        autoCompleteSubscription?.unsubscribe()
        runWhenAttached { view.showLoading() }

        autoCompleteSubscription = DeliveryApplication.getInstance().webservices
                .autocompleteAddresses("geocode", "true", query, application.getString(R.string.google_places_api))
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<AutoCompleteResponse>() {
                    override fun onNext(autoCompleteResponse: AutoCompleteResponse) {
                        // The query is passed along so the stored query always matches the
                        // predictions it produced.
                        onGotAutoCompleteResponse(autoCompleteResponse, query)
                    }

                    // Loading is hidden on completion or on error; the error path also shows a
                    // network message.
                    override fun onCompleted() { runWhenAttached { view.hideLoading() } }

                    override fun onError(e: Throwable) {
                        runWhenAttached {
                            view.showMessage(application.getString(R.string.generic_network_error))
                            view.hideLoading()
                        }
                    }
                })
    }

    fun processPredictionDetail(predictionId: String, predictionDescription: String) {
        // A blank id or description ends with a generic message and never shows the loading
        // indicator.
        if (predictionId.trim().isEmpty() || predictionDescription.trim().isEmpty()) {
            runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
            return
        }

        predictionDetailSubscription?.unsubscribe()
        runWhenAttached{ view.showLoading() }

        predictionDetailSubscription = DeliveryApplication.getInstance().webservices
                .autocompleteAddressDetail(predictionId, predictionDescription, application.getString(R.string.google_places_api))
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<AutoCompleteDetailResponse>() {
                    override fun onNext(autoCompleteDetailResponse: AutoCompleteDetailResponse) { onGotPredictionDetailResponse(autoCompleteDetailResponse) }

                    override fun onCompleted() { runWhenAttached { view.hideLoading() } }

                    override fun onError(e: Throwable) {
                        runWhenAttached {
                            view.showMessage(application.getString(R.string.generic_error))
                            view.hideLoading()
                        }
                    }
                })
    }

    /**
     * Each call adds another Observer with this presenter as lifecycle owner; the callback runs on
     * every store emission while the owner is active.
     */
    private fun whenStoreLoaded(callback: (() -> Unit)) {
        storeLiveData.observe(this, Observer<Store> {
            store = it
            callback.invoke()
        })
    }

    /**
     * "OK" stores and shows predictions, "ZERO_RESULTS" logs a warning and shows a no-address
     * message, and any other status logs an error and shows a generic one.
     */
    private fun onGotAutoCompleteResponse(response: AutoCompleteResponse, query: String) {
        if (response.status == "OK") {
            runWhenAttached {
                view.hideMessage()
                // Because this runs inside runWhenAttached, predictions and query change only once
                // a view is attached.
                predictions = response.predictions
                this.query = query
                view.showPredictions(predictions, this.query)
            }
        } else if (response.status == "ZERO_RESULTS") {
            Timber.w(Throwable(), "No address found for %s", query)
            runWhenAttached { view.showMessage(application.getString(R.string.no_address_found)) }
        } else {
            Timber.e(Throwable(), "Error searching for address %s", query)
            runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
        }
    }

    private fun onGotPredictionDetailResponse(response: AutoCompleteDetailResponse?) {
        // A null response, null data or any status other than "OK" shows the generic error and
        // leaves address unchanged.
        if (response?.data == null || response.status == null || response.status != "OK") {
            runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
            return
        }

        address = Address()

        // Observable.from on a list with no scheduler emits synchronously, so address is fully
        // filled before the defaults below are applied.
        Observable.from(response.data!!.addressComponents!!).subscribe(object : OnNextSubscriber<GeocodingAddressComponent>() {
            override fun onNext(item: GeocodingAddressComponent) {
                // The branches are checked in order and a component fills at most one field; for
                // example ["locality","political"] sets city, and a later
                // ["administrative_area_level_2","political"] is then ignored because city is no
                // longer empty.
                val types = item.types!!
                if (types.contains("postal_code") && !types.contains("postal_code_prefix"))
                    address!!.zipcode = item.longName
                else if (types.contains("route"))
                    address!!.street = item.longName
                else if (types.contains("political") && types.contains("sublocality") && types.contains("sublocality_level_1"))
                    address!!.neighborhood = item.longName
                else if (types.contains("political") && types.contains("locality"))
                    address!!.city = item.longName
                // The second-level administrative area only fills a city that is still missing
                else if (types.contains("political") && types.contains("administrative_area_level_2") && (address!!.city == null || address!!.city!!.isEmpty()))
                    address!!.city = item.longName
                else if (types.contains("political") && types.contains("administrative_area_level_1"))
                    address!!.state = item.longName
            }
        })
        // Zipcode and neighborhood default to an empty string, while street, city and state may
        // stay null.
        if (address!!.zipcode == null)
            address!!.zipcode = ""
        if (address!!.neighborhood == null)
            address!!.neighborhood = ""

        // The detail request is cancelled before its field is reused for the availability request.
        predictionDetailSubscription?.unsubscribe()
        runWhenAttached{ view.showLoading() }

        val location = response.data!!.geometry!!.location
        // Missing coordinates are sent to the service as empty strings.
        val latitude = location!!.latitude ?: ""
        val longitude = location.longitude ?: ""

        // Deferred until the store is loaded because the request needs the store's encodedName.
        whenStoreLoaded{
            // The availability request is kept in the same slot as the detail request
            predictionDetailSubscription = DeliveryApplication.getInstance().webservices
                    .availabilityByLatLng(AppPreferences.getInstance().getBrand(application), store!!.encodedName, latitude, longitude)
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<DeliveryFeeByLatLngResponse>() {
                        override fun onNext(response: DeliveryFeeByLatLngResponse) = onGotDeliveryFeeResponse(response)

                        override fun onCompleted() { runWhenAttached { view.hideLoading() } }

                        override fun onError(e: Throwable) {
                            Timber.e(e, "webservice error")
                            runWhenAttached {
                                view.showMessage(application.getString(R.string.generic_error))
                                view.hideLoading()
                            }
                        }
                    })
        }
    }

    /**
     * Outcomes are tried in order: success, a redirect to another store, a server message, and
     * finally the generic error.
     */
    private fun onGotDeliveryFeeResponse(response: DeliveryFeeByLatLngResponse) {
        if (response.status == "success") {
            runWhenAttached {
                view.hideMessage()
                view.onDeliveryAvailable()
                // The server's address is copied with the locally parsed street, neighborhood,
                // city, state and zipcode plus the response's delivery fee; all other fields come
                // from the server.
                view.onAddressReady(response.data!!.address!!.copy(
                        street = address!!.street,
                        neighborhood = address!!.neighborhood,
                        city = address!!.city,
                        state = address!!.state,
                        zipcode = address!!.zipcode,
                        deliveryFee = response.data!!.deliveryFee))
            }
        } else if ("other_store_can_deliver" == response.errorCode && response.data?.store?.encodedName != null) {
            runWhenAttached {
                // The value named distance is the other store's encodedName, which is handed to
                // openOtherStore.
                val distance = response.data?.store?.encodedName!!
                view.openOtherStore(distance)
            }
        } else if (response.status == "error" && Utils.coalesce<String>(response.message, "").isNotEmpty()) {
            runWhenAttached { view.showMessage(response.message) }
        } else {
            runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
        }
    }
}
