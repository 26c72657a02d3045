/*
 * Runnable that refreshes the schedule label on the presenter's view, cast to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class UpdateScheduleRunnable(private val presenter: ReviewOrderPresenter) : Runnable {
    override fun run() {
        (presenter.view as ReviewOrderFragment).updateScheduleLabel()
    }
}
