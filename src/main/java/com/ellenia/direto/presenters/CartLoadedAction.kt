/*
 * Applies a freshly loaded cart to the review-order screen when invoked. The cart is pushed into
 * the presenter only if `list` is non-empty, but the screen is refreshed from `cart` either way. A
 * block handed to `presenter.runWhenAttached` fills the order-info area, the subtotal, the
 * finish-button state, the notes, the schedule text and the prices on the `ReviewOrderFragment`
 * view. After that block is handed over, `updateTotal` is called directly and `hideLoading` is
 * passed to `runWhenAttached` on its own.
 */
package com.ellenia.direto.presenters

import android.text.Spanned
import android.view.View
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.extensions.formatPrice
import com.ellenia.direto.fragments.ReviewOrderFragmentShowOrderInfo1
import com.ellenia.direto.fragments.ReviewOrderFragmentShowOrderInfo2
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class CartLoadedAction(
    val presenter: ReviewOrderPresenter,
    private val list: List<*>,
    val cart: CartWithItems,
    val builder: StringBuilder
) : () -> Unit {

    override fun invoke(){
        // `list` only decides whether `updateCart` runs; nothing else here reads it.
        if (list.isNotEmpty()) {
            presenter.updateCart(cart)
        }

        presenter.runWhenAttached(Runnable {
            // The builder is read when the block runs, not when `invoke` is called.
            val text = builder.toString()

            // An empty string shows the empty view and hides the container; any other text does
            // the reverse.
            when (text.length) {
                0 -> {
                    (presenter.view as ReviewOrderFragment).mOrderInfoContainer?.visibility = View.GONE
                    (presenter.view as ReviewOrderFragment).mOrderInfoEmptyView?.visibility = View.VISIBLE
                }
                else -> {
                    (presenter.view as ReviewOrderFragment).mOrderInfoContainer?.visibility = View.VISIBLE
                    (presenter.view as ReviewOrderFragment).mOrderInfoEmptyView?.visibility = View.GONE

                    // The map step runs on the background scheduler and the result is delivered on
                    // the Android main thread to `ReviewOrderFragmentShowOrderInfo2`.
                    val observable = Observable.just(text)
                        .map(ReviewOrderFragmentShowOrderInfo1<String, Spanned>(text))
                        .subscribeOn(DefaultSchedulers.getBackgroundScheduler())
                        .observeOn(AndroidSchedulers.mainThread())

                    observable.subscribe(
                        ReviewOrderFragmentShowOrderInfo2(presenter.view as ReviewOrderFragment)
                    )
                }
            }

            //Subtotal Price
            (presenter.view as ReviewOrderFragment).mSubtotalPrice = cart.cart!!.subtotalPrice
            (presenter.view as ReviewOrderFragment).mSubtotalView!!.text =
                cart.cart!!.subtotalPrice.formatPrice((presenter.view as ReviewOrderFragment).activity!!)

            //Finish Button
            val minimumOrder =
                presenter.store!!.minimumOrder!!
            // The subtotal is compared with the store minimum to choose the finish-button state.
            val valorTotal = cart.cart!!.subtotalPrice
            (presenter.view as ReviewOrderFragment).mMinimumOrder = minimumOrder
            (presenter.view as ReviewOrderFragment).mFinishButtonState =
                if (valorTotal >= 0.01) {
                    if (valorTotal >= minimumOrder) {
                        2
                    } else {
                        1
                    }
                } else {
                    1
                }
            (presenter.view as ReviewOrderFragment).updateFinishButton()

            //Order Notes
            val notes = cart.cart!!.notes
            // The notes field is not overwritten while it has focus, so text the user is typing is
            // kept.
            if (!(presenter.view as ReviewOrderFragment).mOrderNotesView!!.isFocused) {
                (presenter.view as ReviewOrderFragment).mOrderNotesView!!.setText(notes)
            }

            //Schedule
            (presenter.view as ReviewOrderFragment).showScheduleInfo(
                presenter.store!!.settings.scheduleText
            )

            (presenter.view as ReviewOrderFragment).refreshPrices()
        })

        // This call is made directly, not inside a `runWhenAttached` block.
        presenter.updateTotal()

        presenter.runWhenAttached { presenter.hideLoading() }
    }

}
