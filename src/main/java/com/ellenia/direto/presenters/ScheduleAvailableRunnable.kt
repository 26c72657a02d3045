package com.ellenia.direto.presenters

import com.ellenia.direto.utils.ScheduleOrderUtil

/**
 * Opens the schedule chooser on the review screen.
 */
internal class ScheduleAvailableRunnable(val action: OnChangeScheduleAction) : Runnable {

    /**
     * A new ScheduleOrderUtil is made on every run, on the presenter's current view.
     */
    override fun run() {
        ScheduleOrderUtil(action.presenter.view).showScheduleOrder()
    }
}
