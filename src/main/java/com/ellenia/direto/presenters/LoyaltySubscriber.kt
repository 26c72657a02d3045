/*
 * Loyalty data for the review-order presenter arrives here. onNext hands it to applyLoyalty, and
 * completion hides the view's progress. An error is shown with a retry that calls loadLoyalty
 * again with the same userId and voucher.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse
import rx.Subscriber

class LoyaltySubscriber(
        private val presenter: ReviewOrderPresenter,
        private val userId: Long,
        private val voucher: Voucher
) : Subscriber<Any>() {
    override fun onNext(data: Any?) {
        // The cast throws if the stream emits anything but a UserLoyaltyResponse.
        presenter.applyLoyalty(userId, data as UserLoyaltyResponse)
    }

    override fun onCompleted() {
        presenter.runWhenAttached {
            (presenter.view as ReviewOrderFragment).hideProgress()
        }
    }

    override fun onError(e: Throwable) {
        presenter.runWhenAttached {
            (presenter.view as ReviewOrderFragment).showError(e, Runnable {
                presenter.loadLoyalty(userId, voucher)
            })
        }
    }
}
