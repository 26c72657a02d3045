/*
 * Runnable that shows the description of the response's user loyalty on the `ReviewOrderFragment`
 * view. Both `userLoyalty` and `description` are asserted non-null when it runs.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse

internal class LoyaltyNameRunnable(
    private val presenter: ReviewOrderPresenter,
    private val response: UserLoyaltyResponse
) : Runnable {

    override fun run(){
        (presenter.view as ReviewOrderFragment).showLoyaltyName(response.userLoyalty!!.description!!)
    }

}
