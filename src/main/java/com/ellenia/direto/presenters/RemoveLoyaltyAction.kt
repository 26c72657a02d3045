/*
 * Removes the cart's loyalty. It starts `RemoveLoyaltyTask` on `BackgroundExecutor` with no
 * callback, then resets the loyalty section of the view: it unchecks the radio button, hides the
 * applied container, clears the prize text and calls `refreshLoyalty`.
 */
package com.ellenia.direto.presenters

import android.view.View
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.repositories.RemoveLoyaltyTask
import com.ellenia.direto.utils.BackgroundExecutor

internal class RemoveLoyaltyAction(
    private val presenter: ReviewOrderPresenter,
    private val cartId: Long
) : () -> Unit {

    override fun invoke(){
        // The loyalty is read from the presenter's cart and asserted non-null when the task is
        // built.
        val loyalty = presenter.cart!!.cart!!.userLoyalty

        BackgroundExecutor.executeWithCallback(
            RemoveLoyaltyTask(
                presenter.cartRepository,
                loyalty!!,
                cartId
            ),
            null
        )
        // With a null callback, this UI reset is queued without waiting for the task's outcome.
        presenter.runWhenAttached(Runnable {
            (presenter.view as ReviewOrderFragment).mLoyaltyRadio!!.setChecked(false)
            (presenter.view as ReviewOrderFragment).mLoyaltyAppliedContainer!!.visibility = View.GONE
            (presenter.view as ReviewOrderFragment).mLoyaltyPrizeView!!.text = ""

            (presenter.view as ReviewOrderFragment).refreshLoyalty()
        })
    }

}
