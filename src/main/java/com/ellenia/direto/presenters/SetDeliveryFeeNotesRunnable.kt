/*
 * Runnable that joins the delivery fee notes into one newline-separated string and shows it on the
 * review fragment. The view is hidden instead when that text is blank.
 */
package com.ellenia.direto.presenters

import android.view.View
import com.ellenia.direto.extensions.isBlankText
import com.ellenia.direto.fragments.ReviewOrderFragment

internal class SetDeliveryFeeNotesRunnable(val notes: ArrayList<*>,
                                          val presenter: ReviewOrderPresenter) : Runnable {

    override fun run() {
        val fragment = presenter.view as ReviewOrderFragment
        // For example, notes ["Min 10", "Free over 30"] are shown as two lines.
        val deliveryFeeNotes = notes.joinToString(separator = "\n")
        // Nothing happens if the fragment has no notes view.
        fragment.mDeliveryFeeNotesView?.apply {
            if(deliveryFeeNotes.isBlankText())
                visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = deliveryFeeNotes
            }
        }
    }

}
