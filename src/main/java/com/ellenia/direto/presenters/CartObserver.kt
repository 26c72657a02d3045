/*
 * Feeds the review-order presenter with cart updates for one store, sorting items before they are
 * published and totals are refreshed.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.wrapper.CartWithItems

class CartObserver(private val presenter: ReviewOrderPresenter, private val storeId: Long ) : Observer<CartWithItems?> {
    override fun onChanged(items: CartWithItems?) {
        // Null carts are dropped, and a cart is also dropped once a store with a different id is
        // set.
        if(items != null && (presenter.store == null  || presenter.store!!.storeId == storeId)) {
            presenter.cart = items
            items.sortItems()
            presenter.cartSubject.onNext(items)
            presenter.refreshTotals(items)
        }
    }
}
