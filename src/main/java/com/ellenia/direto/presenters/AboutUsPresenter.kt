/*
 * Presenter that fetches the custom about-us page and shows its text. loadCustomPage shows a
 * spinner, queries the web service with the saved brand and store, then shows either the page text
 * or a generic error; the spinner is hidden on completion or error. Every view call goes through
 * runWhenAttached, so a detached fragment is never touched.
 */
package com.ellenia.direto.presenters

import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.AboutUsFragment
import com.ellenia.direto.model.wrapper.CustomPageResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.hotCrocPizza.R
import javax.inject.Inject

class AboutUsPresenter : SimplePresenter<AboutUsFragment>() {

    @Inject
    lateinit var storeRepository: StoreRepository

    override fun onCreate(savedState: Bundle?) {
        // Injection happens before the base onCreate runs, so storeRepository is already set
        // during it.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedState)
    }

    fun loadCustomPage() {
        runWhenAttached { view.showLoading() }
        val single = DeliveryApplication.getInstance().webservices
                .aboutUs(AppPreferences.getInstance().getBrand(application),
                        AppPreferences.getInstance().getStore(application))
                .compose(DefaultSchedulers.create())
        single.subscribe(object : OnNextSubscriber<Any>() {
            override fun onNext(o: Any) {
                // The cast throws if the single emits anything other than a CustomPageResponse.
                val response = o as CustomPageResponse
                // A non-success status or a null page both fall through to the generic error text.
                if (response.status == "success" && response.customPage != null) {
                    runWhenAttached { view.showText(response.customPage) }
                } else {
                    runWhenAttached { view.showText(application.getString(R.string.generic_error)) }
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                runWhenAttached { view.hideLoading() }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                runWhenAttached { view.hideLoading() }
            }
        })
    }
}
