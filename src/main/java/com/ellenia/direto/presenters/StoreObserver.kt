/*
 * Applies each non-null store to the review-order presenter and view. It copies the store into
 * presenter fields, queues fragment updates through runWhenAttached and reloads the cart for that
 * store. Once the address is loaded, it sends waiting times, takeout and payment settings to the
 * fragment and reapplies the voucher and delivery fee.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Store
import rx.subjects.BehaviorSubject

class StoreObserver(private val presenter: ReviewOrderPresenter) : Observer<Store?> {
    override fun onChanged(store: Store?) {
        if (store == null) {
            return
        }

        // This is true only when an earlier store existed and has a different id, so loading the
        // first store never resets the cart.
        val changedStore = presenter.store != null && presenter.store!!.storeId != store.storeId

        presenter.store = store
        presenter.runWhenAttached(Runnable { (presenter.view as ReviewOrderFragment).mStoreId = store.storeId })
        presenter.runWhenAttached(Runnable { (presenter.view as ReviewOrderFragment).setStoreName(store.encodedName) })
        presenter.storeId = store.storeId
        presenter.encodedStoreName = store.encodedName
        presenter.updateView()

        // A different store invalidates the current cart
        if (changedStore) {
            presenter.cart = null
            // A new subject drops the old store's cached cart, so subscribers added later never
            // receive it.
            presenter.cartSubject = BehaviorSubject.create()
        }

        presenter.loadCart(store.storeId)

        // This is deferred until the address is loaded, and the voucher is read when the block
        // runs, not when the store arrives.
        presenter.whenAddressIsLoaded {
            presenter.runWhenAttached(Runnable {
                (presenter.view as ReviewOrderFragment).mMinWait = store.minWaitingTime
                (presenter.view as ReviewOrderFragment).mMaxWait = store.maxWaitingTime
                (presenter.view as ReviewOrderFragment).updateSummary()

                (presenter.view as ReviewOrderFragment).mHasTakeOut = store.takeoutStatus == 1
                (presenter.view as ReviewOrderFragment).mTakeoutTime = store.takeoutTime
                (presenter.view as ReviewOrderFragment).updateSummary()
            })

            // Only an explicit true shows the option, and this observer never sets it back to
            // false.
            if (store.onlinePaymentAvailable == true) {
                presenter.runWhenAttached(Runnable { (presenter.view as ReviewOrderFragment).mShowOnlinePaymentOption = true })
            }

            val voucher = presenter.voucher
            presenter.applyVoucher(store.storeId, voucher)
            presenter.updateDeliveryFee(store.storeId, voucher)
        }
    }
}
