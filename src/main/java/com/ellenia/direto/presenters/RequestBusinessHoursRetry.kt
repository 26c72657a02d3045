package com.ellenia.direto.presenters

/**
 * Retry action of the business-hours error: asks for the hours again.
 */
internal class RequestBusinessHoursRetry(val error: RequestBusinessHoursError) : Runnable {

    /**
     * The request runs on the error's presenter, reached through error.observer.
     */
    override fun run() {
        error.observer.presenter.requestBusinessHours()
    }
}
