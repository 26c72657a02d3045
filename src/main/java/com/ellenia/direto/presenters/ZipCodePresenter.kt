/*
 * Checks a zip code typed into ZipCodeFragment, waits for a store from the cached live data, then
 * asks the web service for the matching address and sends the result to one of the fragment's
 * screens. processZip rejects invalid zips at once; otherwise it observes
 * mBasicStoreCachedLiveData, and each non-null store it receives is saved and triggers a request.
 * The response is handled in onNext, onCompleted or onError, and every view call goes through
 * runWhenAttached. ignoredDeliveryArea comes from saved state and goes with each request, and
 * onDestroy unsubscribes any request still held.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.ZipCodeFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.hotCrocPizza.R
import rx.Subscription
import javax.inject.Inject

class ZipCodePresenter : SimplePresenter<ZipCodeFragment>() {

    private var zipSubscription: Subscription? = null
    private var storeSubscription: Subscription? = null
    /**
     * Restored from saved state and sent with every address request, with null sent as an empty
     * string.
     */
    private var ignoredDeliveryArea: String? = null

    @Inject
    lateinit var mBasicStoreCachedLiveData: CachedLiveData<BasicStore>
    /**
     * Set by the store observer just before each request, which dereferences it with !!.
     */
    private var store: BasicStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects mBasicStoreCachedLiveData before super.onCreate runs.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onRestoreState(state: Bundle) {
        super.onRestoreState(state)
        // Falls back to an empty string when the key is absent.
        ignoredDeliveryArea = state.getString("ignore_delivery_area", "")
    }

    override fun onDestroy() {
        // Unsubscribes and clears both references so no callback reaches the view after
        // destruction.
        if (this.zipSubscription != null) {
            this.zipSubscription!!.unsubscribe()
            this.zipSubscription = null
        }
        if (this.storeSubscription != null) {
            this.storeSubscription!!.unsubscribe()
            this.storeSubscription = null
        }
        super.onDestroy()
    }

    fun processZip(zip: String) {
        runWhenAttached(java.lang.Runnable { view.buildPresenterKey() })
        // Zips that fail ValidationUtil.isLongerThanFive only show an error, and no store is
        // observed or request sent.
        if (!ValidationUtil.isLongerThanFive(zip)) {
            runWhenAttached(java.lang.Runnable { view.showZipError(application.getString(R.string.invalid_zip)) })
        } else {
            // Cancels a request still in flight before starting a new one, so only the latest
            // zip's response reaches the view.
            val processZip = {
                if (zipSubscription != null && !zipSubscription!!.isUnsubscribed) {
                    zipSubscription!!.unsubscribe()
                }
                runWhenAttached(java.lang.Runnable { view.showLoading() })

                zipSubscription = application.getWebservices()
                        .addressByZipcode(AppPreferences.getInstance().getBrand(application), store!!.encodedName, zip, ignoredDeliveryArea ?: "")
                        .compose(DefaultSchedulers.create())
                        .subscribe(object : OnNextSubscriber<AddressResponse>() {
                            override fun onNext(response: AddressResponse) {
                                // Either an "error" status or a missing address ends here,
                                // whatever the code field says.
                                if ("error" == response.status ||
                                        response.data?.address == null) {

                                    // A null or empty message becomes "", so the generic error
                                    // string is shown instead.
                                    val message = Utils.coalesce<String>(response.message, "")
                                    if (message.isNotEmpty()) {
                                        runWhenAttached(java.lang.Runnable { view.showMessage(response.message) })
                                    } else {
                                        runWhenAttached(java.lang.Runnable { view.showMessage(application.getString(R.string.generic_error)) })
                                    }
                                } else {
                                    // isFail reaches showSecondStep when a "fail" response carries
                                    // neither special code.
                                    val isFail = "fail" == response.status
                                    if (isFail &&
                                            "other_store_can_deliver" == response.code) {
                                        runWhenAttached(java.lang.Runnable {
                                            view.showOtherStoreRedirect(response.data!!.store!!.encodedName)
                                        })
                                        return
                                    } else if ("failed_inactivated_zipcode" == response.code) {
                                        runWhenAttached(java.lang.Runnable {
                                            view.showMessage(response.message)
                                        })
                                        return
                                    }

                                    runWhenAttached(java.lang.Runnable {
                                        view.showSecondStep(response.data!!.address, isFail)
                                    })
                                }
                            }

                            // Loading is hidden only here or in onError, not in onNext.
                            override fun onCompleted() {
                                runWhenAttached(java.lang.Runnable { view.hideLoading() })
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // Any request failure shows the generic error, then hides loading.
                                runWhenAttached(java.lang.Runnable { view.showMessage(application.getString(R.string.generic_error)) })
                                runWhenAttached(java.lang.Runnable { view.hideLoading() })
                            }
                        })
            }

            // The request is sent as soon as a store has been loaded
            mBasicStoreCachedLiveData.observe(this, Observer<BasicStore> {
                // Null emissions are skipped, and every later non-null store sends the request
                // again.
                if (it != null) {
                    store = it
                    processZip()
                }
            })
        }
    }
}
