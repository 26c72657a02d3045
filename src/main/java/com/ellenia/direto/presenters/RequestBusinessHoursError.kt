/*
 * Runnable that shows a business-hours request error on the review fragment. Its retry handler is
 * built from this runnable, so it can reach the observer and the error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.repositories.BusinessHouRepository

internal class RequestBusinessHoursError(val observer: RequestBusinessHoursObserver<*>,
                                        val result: BusinessHouRepository.Result.Error) : Runnable {

    override fun run() {
        (observer.presenter.view as ReviewOrderFragment).showError(result.error, RequestBusinessHoursRetry(this))
    }
}
