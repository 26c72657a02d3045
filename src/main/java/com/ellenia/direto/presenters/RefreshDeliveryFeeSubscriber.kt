/*
 * Subscriber that passes the first non-null Address it receives to the presenter as the delivery
 * address.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.OnNextSubscriber

class RefreshDeliveryFeeSubscriber(val presenter: ReviewOrderPresenter) : OnNextSubscriber<Any?>() {

    override fun onNext(result: Any?) {
        val address = result as Address?
        if (address != null) {
            presenter.setDeliveryAddress(address)
            // After one address it stops, so later emissions are not passed on. Null emissions
            // keep it subscribed.
            unsubscribe()
        }
    }
}
