/*
 * Runnable that opens the date picker on the presenter's view, cast to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowDatePickerRunnable(private val presenter: ReviewOrderPresenter) : Runnable {
    override fun run() {
        (presenter.view as ReviewOrderFragment).showDatePicker()
    }
}
