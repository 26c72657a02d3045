/*
 * Runnable that opens the time picker on the presenter's view, cast to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowTimePickerRunnable(private val presenter: ReviewOrderPresenter) : Runnable {
    override fun run() {
        (presenter.view as ReviewOrderFragment).showTimePicker()
    }
}
