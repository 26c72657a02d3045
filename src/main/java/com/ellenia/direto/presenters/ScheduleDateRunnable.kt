/*
 * Sets the given date on the review-order fragment, then refreshes its schedule label; a view of
 * another type fails the cast.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ScheduleDateRunnable(private val presenter: ReviewOrderPresenter, private val date: String) : Runnable {
    override fun run() {
        (presenter.view as ReviewOrderFragment).setScheduledDate(date)
        (presenter.view as ReviewOrderFragment).updateScheduleLabel()
    }
}
