/*
 * Action that removes the member-get-member discount from a cart in the background and queues the
 * matching view reset for an attached view.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.repositories.RemoveMemberGetMemberTask
import com.ellenia.direto.utils.BackgroundExecutor

internal class RemoveMemberGetMemberAction(val presenter: ReviewOrderPresenter,
                                          val cartId: Long) : () -> Unit {

    override fun invoke(): Unit {
        with(presenter.cartRepository) {
            // No callback is passed, so the view update below is queued right after the task is
            // submitted and does not wait for its result.
            BackgroundExecutor.executeWithCallback(RemoveMemberGetMemberTask(this, cartId), null)
        }

        presenter.runWhenAttached(RemoveMemberGetMemberViewUpdate(this))
    }
}
