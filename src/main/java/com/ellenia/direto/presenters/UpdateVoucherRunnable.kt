/*
 * Runnable that passes a voucher code and value to the review-order fragment, with an empty first
 * argument, and then refreshes the voucher display.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class UpdateVoucherRunnable(
        private val presenter: ReviewOrderPresenter,
        private val code: String,
        private val value: String
) : Runnable {

    override fun run() {
        (presenter.view as ReviewOrderFragment).setVoucher("", code, value)
        (presenter.view as ReviewOrderFragment).refreshVoucher()
    }
}
