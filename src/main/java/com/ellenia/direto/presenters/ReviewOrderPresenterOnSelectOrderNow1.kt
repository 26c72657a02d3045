package com.ellenia.direto.presenters

/**
 * Handed to selectOrderNow when the user picks "order now": switches the store's cart back to an
 * immediate order. The cart id is the store id.
 */
class ReviewOrderPresenterOnSelectOrderNow1(private val presenter: ReviewOrderPresenter,
                                            private val storeId: Long) : () -> Unit {

    /**
     * Each call builds a new SelectOrderNowAction with the same presenter and store id.
     */
    override fun invoke() {
        SelectOrderNowAction(presenter, storeId).invoke()
    }
}
