/*
 * Runnable that converts a raw business-hours list with toBusinessHours and stores the result on
 * the review fragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.extensions.toBusinessHours
import com.ellenia.direto.fragments.ReviewOrderFragment

internal class SetBusinessHoursRunnable(val presenter: ReviewOrderPresenter,
                                       val businessHours: List<*>) : Runnable {

    override fun run() {
        val fragment = presenter.view as ReviewOrderFragment
        fragment.mBusinessHours = businessHours.toBusinessHours()
    }
}
