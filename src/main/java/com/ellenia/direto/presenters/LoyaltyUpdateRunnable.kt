/*
 * Runnable that casts the presenter's view to `ReviewOrderFragment` and calls its `updateLoyalty`.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

internal class LoyaltyUpdateRunnable(private val presenter: ReviewOrderPresenter) : Runnable {

    override fun run(){
        (presenter.view as ReviewOrderFragment).updateLoyalty()

    }

}
