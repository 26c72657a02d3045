/*
 * Runnable that clears the review fragment's invoice and hides its invoice container, casting the
 * presenter's view to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import android.view.View
import com.ellenia.direto.fragments.ReviewOrderFragment

internal class ClearInvoiceRunnable(val presenter: ReviewOrderPresenter) : Runnable {

    override fun run() {
        (presenter.view as ReviewOrderFragment).mInvoice = null
        (presenter.view as ReviewOrderFragment).mInvoiceDocumentContainer!!.visibility = View.GONE
    }

}
