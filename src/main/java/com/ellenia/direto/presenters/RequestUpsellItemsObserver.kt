/*
 * Observer of upsell-item results that queues a success for display once the view is attached.
 * Errors are only logged as warnings.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.repositories.UpsellItemsRepository
import timber.log.Timber

internal class RequestUpsellItemsObserver<T>(val presenter: ReviewOrderPresenter) : Observer<T> {

    override fun onChanged(result: T?) {
        // Null or any other value falls through and does nothing.
        when(result) {
            is UpsellItemsRepository.Result.Success -> { presenter.runWhenAttached(UpsellItemsShowRunnable(this, result)) }
            is UpsellItemsRepository.Result.Error -> Timber.w("Error getting upsell items", result.error)
        }
    }
}
