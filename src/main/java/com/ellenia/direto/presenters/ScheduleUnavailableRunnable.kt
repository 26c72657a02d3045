package com.ellenia.direto.presenters

import com.ellenia.hotCrocPizza.R

/**
 * Tells the user that this store does not take scheduled orders.
 */
internal class ScheduleUnavailableRunnable(val action: OnChangeScheduleAction) : Runnable {

    /**
     * Only a message is shown: the order's schedule is left as it is.
     */
    override fun run() {
        val presenter = action.presenter
        presenter.view.showMessage(presenter.application.getString(R.string.cannot_schedule_order_now))
    }
}
