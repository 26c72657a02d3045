/*
 * Runnable that shows the generic error string on the view after voucher validation fails.
 */
package com.ellenia.direto.presenters

import com.ellenia.hotCrocPizza.R

internal class ValidateVoucherError(val subscriber: ValidateVoucherSubscriber) : Runnable {

    override fun run() {
        subscriber.action.presenter.view.showError(subscriber.action.presenter.application.getString(R.string.generic_error))
    }
}
