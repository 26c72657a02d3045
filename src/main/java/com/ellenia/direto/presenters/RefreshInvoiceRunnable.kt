/*
 * Runnable that shows the presenter's current invoice on the view, cast to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

internal class RefreshInvoiceRunnable(val presenter: ReviewOrderPresenter) : Runnable {

    override fun run() {
        (presenter.view as ReviewOrderFragment).showInvoice(presenter.invoice)
    }
}
