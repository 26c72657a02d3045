package com.ellenia.direto.presenters

import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import rx.Subscriber

/**
 * Forwards a voucher validation result to the presenter and routes completion and errors to the
 * view.
 */
class ValidateVoucherSubscriber internal constructor(internal val action: ValidateVoucherAction) : Subscriber<VoucherCodeResponse>() {

    override fun onNext(result: VoucherCodeResponse) {
        // Runs on the delivery scheduler, not through runWhenAttached, so applyVoucher handles its own
        // view access.
        action.presenter.applyVoucher(action.cartId, result)
    }

    override fun onCompleted() {
        action.presenter.runWhenAttached(ValidateVoucherCompleted(this))
    }

    override fun onError(e: Throwable) {
        // The error is not logged; only a generic message is shown.
        action.presenter.runWhenAttached(ValidateVoucherCompleted(this))
        action.presenter.runWhenAttached(ValidateVoucherError(this))
    }
}
