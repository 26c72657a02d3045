/*
 * Runnable that shows the voucher error on the presenter's view, cast to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowVoucherErrorRunnable(private val presenter: ReviewOrderPresenter) : Runnable {

    override fun run() {
        (presenter.view as ReviewOrderFragment).showVoucherError()
    }
}
