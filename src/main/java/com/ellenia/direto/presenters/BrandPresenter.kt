/*
 * Loads a brand's store information once through the web services, caches the first valid response
 * and either opens the single store or fills the view's store list. It can also find the nearest
 * store: it asks for fine location permission, checks location settings, takes one accurate enough
 * GPS fix and sends its coordinates to the nearest-store service. The cached response and the
 * active brand request are the only state kept between calls. Most view updates are wrapped in
 * runWhenAttached, and onCreate starts both the store loading and the version check.
 */
package com.ellenia.direto.presenters

import android.Manifest
import android.location.Location
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.BrandFragment
import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.wrapper.BrandInfoResponse
import com.ellenia.direto.model.wrapper.BrandWrapper
import com.ellenia.direto.model.wrapper.NearestStoreResponse
import com.ellenia.direto.utils.AppVersionChecker
import com.ellenia.direto.utils.Ask
import com.ellenia.direto.utils.DeliveryReactiveLocationProvider
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.UpdateAppDialog
import com.ellenia.direto.utils.UpdateAppDialogShower
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Implements UpdateAppDialogShower so the presenter itself can be passed to the version checker as
 * the target that shows the update dialog.
 */
class BrandPresenter : SimplePresenter<BrandFragment>(), UpdateAppDialogShower {

    @Inject
    lateinit var mAppVersionChecker: AppVersionChecker

    /**
     * Set only after onGotResponse has validated a brand with a non-empty store list, so a
     * non-null value lets loadStores replay the result without a new request.
     */
    private var brandResponse: BrandInfoResponse? = null
    /**
     * Handle of the brand request. loadStores uses it to refuse a second request while this one is
     * still subscribed, and onDestroy cancels it.
     */
    private var subscription: Subscription? = null

    override fun onCreate(savedState: Bundle?) {
        // Injection has to run before the lateinit mAppVersionChecker is used at the end of this
        // method; reading it uninitialized throws.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedState)
        // Only a fresh start, with no saved state, clears the stored store id and encoded store,
        // so a restored screen keeps the earlier selection.
        if (savedState == null) {
            AppPreferences.getInstance().putLong("store_id", 0L)
            AppPreferences.getInstance().putString("store_encoded", "")
        }
        loadStores()
        mAppVersionChecker.checkVersion(this)
    }

    override fun showUpdateDialog() {
        runWhenAttached(Runnable {
            // The isAdded check guards the activity!! call, which would throw if the fragment had
            // no activity.
            if (view.isAdded) UpdateAppDialog.show(view.activity!!)
        })
    }

    fun loadStores() {

        // A validated cached response is reapplied directly, which avoids a network call when the
        // view is rebuilt.
        if (brandResponse != null) {
            onGotResponse(brandResponse!!)
            return
        }

        // Skips the call while a request is in flight, so repeated retries or recreation do not
        // start duplicate requests.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            Timber.d(Throwable(), "Waiting for subscription")
            return
        }

        runWhenAttached { view.showLoading() }
        runWhenAttached { view.hideError() }

        val webServices = DeliveryApplication.getInstance().webservices

        // The brand code comes from the BRAND string resource. onNext validates the response in
        // onGotResponse, onCompleted hides the spinner, and onError offers a retry that calls
        // loadStores again.
        subscription = webServices.brandInfo(application.getString(R.string.BRAND))
            .compose(DefaultSchedulers.create())
            .subscribe(object : Subscriber<BrandInfoResponse>() {
                override fun onCompleted() {
                    runWhenAttached { view.hideLoading() }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "Error while trying to get brandResponse")
                    runWhenAttached { view.showRetry { loadStores() } }
                    runWhenAttached { view.hideLoading() }
                }

                override fun onNext(response: BrandInfoResponse) {
                    onGotResponse(response)
                }
            })
    }

    override fun onDestroy() {
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        super.onDestroy()
    }

    /**
     * Rejects a response without a wrapper, a brand or stores. In that case it shows a retry and
     * caches nothing, so the next loadStores fetches again. For example, a brand with an empty
     * stores list follows that path.
     */
    private fun onGotResponse(response: BrandInfoResponse) {
        val brandWrapper: BrandWrapper? = response.brandWrapper
        if (brandWrapper == null) {
            Timber.w("data() of brandResponse was null")
            runWhenAttached { view.showRetry { loadStores() } }
            return
        }
        val brandEntity: Brand? = brandWrapper.brand
        val stores = if (brandEntity == null) null else brandEntity.stores
        // When this check fails, the method returns. After it, the compiler treats stores as
        // non-null, which the later stores.size and stores[0] calls rely on.
        if (brandEntity == null || stores.isNullOrEmpty()) {
            Timber.w("brand or stores of brandResponse was null or empty")
            runWhenAttached { view.showRetry { loadStores() } }
            return
        }

        brandResponse = response
        // The checks above already ruled out a null wrapper and brand, so these !! operators
        // cannot throw here.
        val encodedName = brandResponse!!.brandWrapper!!.brand!!.encodedName
        if (!encodedName.isNullOrEmpty()) {
            AppPreferences.getInstance().putString("brand_encoded", encodedName)
        }
        // With exactly one store, the list is skipped and that store opens at once. Otherwise, the
        // first store's title becomes the cover and all stores go to the adapter.
        if (stores.size == 1) {
            runWhenAttached { view.showStore(stores[0]) }
        } else {
            runWhenAttached {
                view.setBrandCover(stores[0].settings.title)
                view.mToolBar!!.title = brandEntity.name
                view.storeAdapter!!.setStores(stores)
            }
        }

        // Only an explicit false hides the adapter's locate-nearest header; any other value shows
        // it.
        if (brandEntity.showStoreChooserByLocation == false) {
            runWhenAttached { view.storeAdapter!!.hideHeader() }
        } else {
            runWhenAttached { view.storeAdapter!!.showHeader() }
        }

    }

    /**
     * The permission result arrives asynchronously. Code 1 continues to the GPS lookup, code 2
     * ends with a denial message, and code 0 asks again.
     */
    fun findNearestStore() {

        runWhenAttached {
            // Asking for GPS permission before finding nearest store
            val builder = Ask.ask(view)
            builder.permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            builder.request(object : OnNextSubscriber<Ask.PermissionResult>() {
                override fun onNext(result: Ask.PermissionResult) {

                    when (result.resultCode) {

                        1 -> {
                            Timber.d("GPS permission granted")
                            findNearestStoreWithGps()
                        }

                        2 -> {
                            Timber.d("GPS permission denied")
                            runWhenAttached { view.hideLoading() }
                            runWhenAttached { view.showMessage(application.getString(R.string.your_denied_your_gps)) }
                        }

                        0 -> {
                            Timber.d("GPS permission not granted yet. About to ask for the 2nd time")
                            // Passing this reuses the same subscriber, so the answer to the second
                            // request comes back into this onNext.
                            runWhenAttached { result.request(view, this) }
                        }

                    }

                }
            })
        }
    }

    private fun findNearestStoreWithGps() {

        runWhenAttached {
            view.showLoading()
        }

        val ctx = application
        val locationProvider = DeliveryReactiveLocationProvider(ctx)

        // The updates stop after 30 seconds and are requested every 300 ms.
        val locationRequest = LocationRequest.create() //standard GMS LocationRequest
            .setPriority(100)
            .setExpirationDuration(TimeUnit.SECONDS.toMillis(30))
            .setInterval(300L)


        // The settings check decides the path. When the settings are satisfied, live updates
        // follow; when they are resolvable, the system dialog is started and a placeholder
        // location is emitted; otherwise an error is logged.
        locationProvider.checkLocationSettings()
            .flatMap { status ->

                if (status.isSuccess) {
                    // If no fix passes the filter within 30 seconds, the timeout emits null, which
                    // onNext reports as an imprecise location.
                    return@flatMap locationProvider.getUpdatedLocation(locationRequest)
                        .timeout(30, TimeUnit.SECONDS, Observable.just(null), AndroidSchedulers.mainThread())
                } else if (status.hasResolution()) {

                    // Triggering GPS dialog; an empty location is emitted meanwhile
                    handleGpsDialogResolution(status)
                    // The empty provider string marks this Location as a placeholder. onNext
                    // ignores it, so the loading indicator stays on while the dialog is open.
                    return@flatMap Observable.just(Location(""))

                } else {

                    // GPS settings are not satisfied, but there is nothing the user can do to resolve it
                    Timber.e(Throwable(), "status is not success but does not have resolution?")
                    return@flatMap null
                }

            }
            .filter { location ->
                location == null || location.accuracy < 300
            }
            .asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : OnNextSubscriber<Location?>() {
                // Worked example: a fix with 450 m accuracy is dropped by the filter, and a later
                // 120 m fix reaches this method. Null and the placeholder also pass the filter.
                override fun onNext(location: Location?) {
                    // Unsubscribing on the first item stops location updates, so only one lookup
                    // is sent.
                    unsubscribe()
                    if (location != null && location.provider.isNotEmpty()) {
                        findNearestStoreByLatLng(location.getLatitude().toString(), location.getLongitude().toString())
                    } else if (location != null && location.provider.isEmpty()) {
                        // Placeholder location emitted after triggering the GPS dialog
                    } else {
                        runWhenAttached { view.hideLoading() }
                        runWhenAttached { view.showMessage(application.getString(R.string.unable_to_get_precise_gps)) }
                    }

                }

                // Play services connection failures get specific messages. Every other error shows
                // the generic message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    runWhenAttached { view.hideLoading() }
                    if (e is GoogleAPIConnectionException) {
                        handleGoogleApiConnectionException(e)
                    } else {
                        view.showMessage(application.getString(R.string.generic_error))
                    }
                }
            })

    }

    /**
     * Maps the connection error code to a message. Updating and update-required get their own
     * texts, unavailable or missing services share one, and any other code falls back to the
     * generic error.
     */
    private fun handleGoogleApiConnectionException(e: GoogleAPIConnectionException?) {
        if (e == null || e.connectionResult == null) {
            runWhenAttached { view.showMessage(application.getString(R.string.play_services_connection_error)) }
            return
        }

        val result = e.connectionResult
        when (result.errorCode) {
            ConnectionResult.SERVICE_UPDATING -> runWhenAttached { view.showMessage(application.getString(R.string.play_services_updating_wait)) }
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> runWhenAttached { view.showMessage(application.getString(R.string.please_update_play_services)) }
            ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_DISABLED, ConnectionResult.SERVICE_INVALID, ConnectionResult.API_UNAVAILABLE, ConnectionResult.SERVICE_MISSING_PERMISSION -> runWhenAttached { view.showMessage(application.getString(R.string.play_services_connection_error)) }
            else -> runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
        }

    }

    /**
     * Hands the resolution to the view with request code 3. Nothing in this presenter receives its
     * outcome or restarts the lookup.
     */
    private fun handleGpsDialogResolution(status: Status) {
        runWhenAttached { view.startResolutionForResult(status, 3) }
    }

    /**
     * Coordinates are sent as decimal strings. A found store is opened and the loading indicator
     * is left to that screen; no store, or an error, hides loading and shows a message.
     */
    private fun findNearestStoreByLatLng(lat: String, lng: String) {
        val webservices = DeliveryApplication.getInstance().webservices
        val brandEncoded = AppPreferences.getInstance().getBrand(application)
        webservices.findNearestStore(brandEncoded, lat, lng)
            .compose(DefaultSchedulers.create())
            .subscribe(object : OnNextSubscriber<NearestStoreResponse>() {
                override fun onNext(response: NearestStoreResponse) {

                    if (response.data != null && response.data!!.store != null) {
                        runWhenAttached {
                            view.showStore(response.data!!.store!!)
                        }
                    } else {
                        runWhenAttached { view.hideLoading() }
                        runWhenAttached { view.showMessage(application.getString(R.string.no_store_near_you)) }
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    runWhenAttached { view.hideLoading() }
                    runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
                }
            })
    }

    companion object

}
