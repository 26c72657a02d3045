/*
 * Observer of business-hours results. A success passes its data straight to the presenter. An
 * error is logged and then shown once the view is attached.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.repositories.BusinessHouRepository
import timber.log.Timber

internal class RequestBusinessHoursObserver<T>(val presenter: ReviewOrderPresenter,
                                              val brand: String) : Observer<T> {

    override fun onChanged(it: T?) {
        // Any other value, including null, matches neither branch and is ignored.
        when(it) {
            is BusinessHouRepository.Result.Success -> presenter.setBusinessHours(it.data)
            is BusinessHouRepository.Result.Error -> {
                Timber.e(it.error, "")
                presenter.runWhenAttached(RequestBusinessHoursError(this, it))
            }
        }
    }
}
