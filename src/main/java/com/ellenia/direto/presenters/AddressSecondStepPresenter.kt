/*
 * Presenter for the second address step: it loads the current store by a saved id, colors the
 * fragment's change-zip button from the store's secondary color, checks street and number, posts
 * the address to the backend and then geocodes it. processAddressConfirmation validates, waits for
 * the store, sends the address, and on success hands a copy carrying the returned delivery fee to
 * confirmAddressWithoutLatLng through the view's presenter. That method builds a text query and a
 * bounding box, takes the first autocomplete prediction, looks up its place, and passes the
 * coordinates, or null, to the view. Every view update goes through runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.GeoAutocompleteObservable
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.OtherStoreRedirectDialog
import com.ellenia.direto.utils.PlaceByIdObservable
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.PlaceBuffer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import rx.Observable
import rx.Subscription
import timber.log.Timber
import com.ellenia.direto.fragments.AddressSecondStepFragment
import javax.inject.Inject

class AddressSecondStepPresenter : SimplePresenter<AddressSecondStepFragment>() {

    /**
     * Each subscription field holds the latest in-flight request of its kind, and it is
     * unsubscribed before a new one is stored, so a repeated tap cancels the earlier call.
     */
    private var addressSubscription: Subscription? = null
    private var geoSubscription: Subscription? = null

    private lateinit var mStoreLiveData: CachedLiveData<BasicStore>
    private var store: BasicStore? = null
    /**
     * Empty unless onRestoreState finds a saved "ignore_delivery_area" value; it is sent unchanged
     * to setAddress.
     */
    private var ignoreDeliveryArea: String = ""

    @JvmField
    @Inject
    var storeRepository: StoreRepository? = null

    /**
     * Injection must run before storeRepository is dereferenced below, or the !! throws; a missing
     * store id falls back to 0.
     */
    override fun onCreate(savedState: Bundle?) {
        val component = DeliveryApplication.getInstance().component
        component.inject(this)

        super.onCreate(savedState)

        val storeId = AppPreferences.getInstance().getLong("store_id", 0)
        val source = storeRepository!!.getBasicStoreById(storeId)

        mStoreLiveData = CachedLiveData(source)
        // Runs each time the store is delivered, so the fragment's color follows the latest store;
        // the button may be absent from the layout, hence the null check.
        observeStore {
            runWhenAttached {
                view.mColor = store!!.secondaryColor

                if (view.mChangeZipButton != null) {
                    var cfb = ColorUtil.parseColor(view.mColor)
                    // The parsed color is passed through ColorUtil.adjustContrast together with
                    // the white color resource before it is applied to the button text.
                    cfb = ColorUtil.adjustContrast(cfb, ContextCompat.getColor(view.context!!, R.color.white))
                    view.mChangeZipButton!!.setTextColor(cfb)
                }
            }
        }
    }

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)

        // Throws if restore is called with a null bundle; a bundle without the key yields the
        // empty string.
        ignoreDeliveryArea = savedState!!.getString("ignore_delivery_area", "")
    }

    /**
     * Each call registers another observer bound to this presenter's lifecycle; store is assigned
     * before onLoaded runs, so callbacks can read it with !!.
     */
    private fun observeStore(onLoaded: () -> Unit) {
        mStoreLiveData.observe(this, Observer<BasicStore> { basicStore ->
                    store = basicStore
                    onLoaded()
                })
    }

    /**
     * Checks every field instead of stopping at the first failure, so both errors can show at
     * once; old errors are cleared first so corrected fields lose their message. Example: number
     * "12", street "  " gives false with only the street error.
     */
    private fun validateAddress(address: Address): Boolean {
        var valid = true

        runWhenAttached {
            view.mNumberWrapper!!.setError("")
            view.mStreetWrapper!!.setError("")
        }

        if (!ValidationUtil.isNonBlank(address.number)) {
            valid = false
            runWhenAttached {
                view.mNumberWrapper!!.setError(application.getString(R.string.invalid_number))
            }
        }
        // A null street becomes "", and trimming every char up to ' ' drops spaces and control
        // characters, so whitespace-only streets fail.
        if (Utils.coalesce<String>(address.street, "").trim { it <= ' ' }.isEmpty()) {
            valid = false
            runWhenAttached {
                view.mStreetWrapper!!.setError(application.getString(R.string.invalid_street))
            }
        }

        return valid
    }

    fun processAddressConfirmation(address: Address) {
        if (validateAddress(address)) {
            observeStore {
                runWhenAttached {
                    view.showLoading()
                }
                if (addressSubscription != null && !addressSubscription!!.isUnsubscribed) {
                    addressSubscription!!.unsubscribe()
                }
                val webservices = application.webservices
                val brand = AppPreferences.getInstance().getBrand(application)
                // Local copy of the store field so the request below uses the store as it was when
                // the callback ran.
                val store = store!!

                // The address is sent as a map built by toMap("address"); each emission is cast to
                // AddressResponse in onNext.
                addressSubscription = webservices.setAddress(brand, store.encodedName, ignoreDeliveryArea, address.toMap("address"))
                        .compose(DefaultSchedulers.create<Any>())
                        .subscribe(object : OnNextSubscriber<Any>() {
                            override fun onNext(o: Any?) {
                                val addressResponse = o as AddressResponse
                                // Success needs status "success" and a nested address; only its
                                // delivery fee is copied into a new Address, leaving the rest of
                                // the user's input untouched.
                                if ("success" == addressResponse.status && addressResponse.data != null && addressResponse.data!!.address != null) {
                                    val newAddress = address.copy(deliveryFee = addressResponse.data!!.address!!.deliveryFee)

                                    runWhenAttached {
                                        view.getPresenter().confirmAddressWithoutLatLng(newAddress)
                                    }

                                } else if ("other_store_can_deliver" == addressResponse.code && addressResponse.data?.store?.encodedName != null) {
                                    runWhenAttached {
                                        val encodedName = addressResponse.data?.store?.encodedName!!
                                        if (view.activity != null) {
                                            OtherStoreRedirectDialog(view.activity!!, encodedName).show()
                                        }
                                    }
                                } else if (Utils.coalesce<String>(addressResponse.message, "").isNotEmpty()) {
                                    runWhenAttached {
                                        view.showError(addressResponse.message)
                                    }
                                } else {
                                    runWhenAttached {
                                        view.showError(application.getString(R.string.generic_error))
                                    }
                                }
                            }

                            // Loading is hidden on completion here and again in onError, since
                            // only one of the two ends the stream.
                            override fun onCompleted() {
                                runWhenAttached {
                                    view.hideLoading()
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                runWhenAttached {
                                    view.showError(application.getString(R.string.generic_network_error))
                                }
                                runWhenAttached {
                                    view.hideLoading()
                                }
                            }
                        })
            }
        }
    }
	
	fun confirmAddressWithoutLatLng(address: Address) {
		if (this.validateAddress(address)) {
			// Missing parts become empty, e.g. street "Rua A", number "10", city null gives "Rua
			// A, 10 - ".
			val location = Utils.coalesce<String>(address.street, "") + ", " + Utils.coalesce<String>(address.number, "") + " - " + Utils.coalesce<String>(address.city, "")
			// A 10-degree box around the fallback center; narrowed to 1 degree when both stored
			// coordinates parse.
			var delta = 10.0
			var center = LatLng(-23.550000, -46.633300) // Sao Paulo coordinates (as fallback)

			try {
				// Takes lat, else geoLat, else ""; an empty or non-numeric value throws and keeps
				// the fallback center and delta.
				val latStr = Utils.coalesce<String>(address.lat, address.geoLat, "")
				val lat = java.lang.Double.parseDouble(latStr)

				val lngStr = Utils.coalesce<String>(address.lng, address.geoLng, "")
				val lng = java.lang.Double.parseDouble(lngStr)

				center = LatLng(lat, lng)
				delta = 1.0
			} catch (e: NumberFormatException) {
				Timber.e(e, "Using Sao Paulo coordinates")
			}

			// Corners are clamped to valid ranges. Example: center (-23.55, -46.6333) with delta
			// 10 gives southwest (-33.55, -56.6333) and northeast (-13.55, -36.6333).
			val southWest = LatLng(Math.max(center.latitude - delta, -90.0), Math.max(center.longitude - delta, -180.0))
			val northEast = LatLng(Math.min(center.latitude + delta, 90.0), Math.min(center.longitude + delta, 180.0))

			val bounds = LatLngBounds(southWest, northEast)
			val filter = AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS).setTypeFilter(1007).build()

			if (geoSubscription != null && !geoSubscription!!.isUnsubscribed) {
				geoSubscription!!.unsubscribe()
			}

			this.runWhenAttached { view.showLoading() }

			// Only successful responses with a non-null first entry pass; the first prediction's
			// place id is looked up, and if any filter drops the result, switchIfEmpty turns the
			// empty stream into an error so onError still ends the loading state.
			val geoObservable = GeoAutocompleteObservable.create(application, location, bounds, filter).compose(DefaultSchedulers.create())
					.filter { predictions -> predictions.status.isSuccess }
					.filter { it.get(0) != null }
					.flatMap { autocompletePredictions -> PlaceByIdObservable.fromPlaceId(application, autocompletePredictions.get(0).placeId) }
					.filter { places -> places.status.isSuccess }
					.filter { it.get(0) != null }
					.switchIfEmpty(Observable.error(Throwable("Empty predictions")))

			// Hides loading and hands the first place's coordinates to the view.
			geoSubscription = geoObservable.subscribe(object : OnNextSubscriber<Any>() {
				override fun onNext(o: Any?) {
					val places = o as PlaceBuffer
					runWhenAttached {
						this@AddressSecondStepPresenter.view.hideLoading()
						val place = places.get(0)
						this@AddressSecondStepPresenter.view.setLatLng(place.latLng)
					}
				}

				// Logs the query text and passes null so the view proceeds without coordinates.
				override fun onError(e: Throwable) {
					Timber.e(e, "Could not find lat lng for the address %s", location)
					runWhenAttached {
						this@AddressSecondStepPresenter.view.hideLoading()
						this@AddressSecondStepPresenter.view.setLatLng(null)
					}
				}
			})
		}
	}    
}
