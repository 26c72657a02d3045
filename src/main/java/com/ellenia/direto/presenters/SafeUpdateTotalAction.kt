package com.ellenia.direto.presenters

/**
 * Recalculates the total once a cart is loaded, through SafeUpdateTotalCallback.
 */
internal class SafeUpdateTotalAction(val presenter: ReviewOrderPresenter) : () -> Unit {

    /**
     * Nothing runs until the presenter's cart is loaded, and the callback is given this action.
     */
    override fun invoke() {
        presenter.whenCartIsLoaded(SafeUpdateTotalCallback(this))
    }
}
