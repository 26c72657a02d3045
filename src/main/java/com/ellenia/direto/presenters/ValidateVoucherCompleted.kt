/*
 * Runnable that hides the progress indicator when voucher validation completes or fails.
 */
package com.ellenia.direto.presenters

internal class ValidateVoucherCompleted(val subscriber: ValidateVoucherSubscriber) : Runnable {

    override fun run() {
        subscriber.action.presenter.view.hideProgress()
    }
}
