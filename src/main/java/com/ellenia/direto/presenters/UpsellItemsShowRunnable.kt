/*
 * Runnable that shows upsell items on the review fragment. With no items it hides the upsell
 * widget. Otherwise it makes the widget visible and fills its recycler view with a new adapter
 * built around a ReviewOrderFragmentShowUpsellItems1 for the fragment.
 */
package com.ellenia.direto.presenters

import android.view.View
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.ReviewOrderFragmentShowUpsellItems1
import com.ellenia.direto.repositories.UpsellItemsRepository
import com.ellenia.direto.widgets.UpsellWidget

internal class UpsellItemsShowRunnable(val observer: RequestUpsellItemsObserver<*>,
                                      val result: UpsellItemsRepository.Result.Success) : Runnable {

    override fun run() {
        val fragment = observer.presenter.view as ReviewOrderFragment
        val items = result.items
        // The whole step is skipped when the fragment has no upsell widget.
        fragment.mUpsellWebViewFragment?.apply {
            if (items.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // A new adapter is created on every run and replaces the previous one once it is
                // set on the recycler view.
                val adapter = UpsellWidget.Adapter(ReviewOrderFragmentShowUpsellItems1(fragment))
                adapter.apply {
                    this.items = items
                    // Items are set and refreshed before the adapter is attached.
                    refresh()
                }
                recyclerView.adapter = adapter
            }
        }
    }

}
