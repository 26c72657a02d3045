package com.ellenia.direto.presenters

import com.ellenia.direto.repositories.CartRepositoryRemoveMemberGetMember
import com.ellenia.direto.utils.BackgroundExecutor

internal class RemoveMemberGetMemberAction(val presenter: ReviewOrderPresenter,
                                          val cartId: Long) : () -> Unit {

    override fun invoke(): Unit {
        with(presenter.getCartRepository()) {
            // Removal runs on a background thread with no callback, so the view update below does
            // not wait for it to finish.
            BackgroundExecutor.executeWithCallback(CartRepositoryRemoveMemberGetMember(this, cartId), null)
        }

        // The view is reset at once, before the repository removal is known to have finished.
        presenter.runOnView(RemoveMemberGetMemberViewUpdate(this))
    }
}
