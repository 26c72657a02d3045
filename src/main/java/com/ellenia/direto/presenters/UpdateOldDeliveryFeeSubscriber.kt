/*
 * Handles the response of a delivery-fee refresh for one address. A successful response that
 * carries an address copies its delivery fee onto the held address and passes that address back to
 * the presenter; any other response is only logged. An error shows a generic network message and
 * hides loading, and completion also hides loading, both once the view is attached.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.hotCrocPizza.R
import timber.log.Timber

class UpdateOldDeliveryFeeSubscriber(
        private val presenter: ReviewOrderPresenter,
        private val address: Address
) : OnNextSubscriber<Any?>() {

    override fun onNext(o: Any?) {
        val response = o as AddressResponse
        // The status, the data and the nested address must all be present; if any is missing,
        // control falls through to the log line.
        if (response.status == "success") {
            val responseData = response.data
            if (responseData != null) {
                val entityAddress = response.data?.address
                if (entityAddress != null) {
                    address.deliveryFee = responseData.address!!.deliveryFee
                    presenter.updateAddress(address)
                    return
                }
            }
        }

        Timber.e(Throwable(), "tried to update delivery fee, but the new one is not good")
    }

    /**
     * The super call runs first, and then two separate attached-view tasks show the error and hide
     * the loading indicator.
     */
    override fun onError(e: Throwable?) {
        super.onError(e)

        presenter.runWhenAttached(Runnable {
            (presenter.view as ReviewOrderFragment)
                    .let {
                        it.showError(presenter.application.getString(R.string.generic_network_error))
                    }
        })

        presenter.runWhenAttached(Runnable {
            (presenter.view as ReviewOrderFragment)
                    .let { it.hideLoading() }
        })
    }

    override fun onCompleted() {
        presenter.runWhenAttached(Runnable {
            (presenter.view as ReviewOrderFragment)
                    .let { it.hideLoading() }
        })
    }
}
