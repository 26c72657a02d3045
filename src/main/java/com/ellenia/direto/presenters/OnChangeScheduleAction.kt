/*
 * Chooses which schedule runnable to pass to `runWhenAttached`. The unavailable variant is chosen
 * only when the store is loaded and scheduling is disabled. An unloaded store takes the available
 * path.
 */
package com.ellenia.direto.presenters

internal class OnChangeScheduleAction(val presenter: ReviewOrderPresenter) : () -> Unit {

    override fun invoke(){
        if (presenter.isStoreLoaded() && !presenter.store!!.settings.isScheduleEnabled()) {
            val runnable = ScheduleUnavailableRunnable(this)
            presenter.runWhenAttached(runnable)
        } else {
            val runnable = ScheduleAvailableRunnable(this)
            presenter.runWhenAttached(runnable)
        }
    }
}
