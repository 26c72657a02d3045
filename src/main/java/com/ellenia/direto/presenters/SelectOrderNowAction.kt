package com.ellenia.direto.presenters

class SelectOrderNowAction(val presenter: ReviewOrderPresenter,
                           val cartId: Long) : () -> Unit {

    override fun invoke() {
        // A scheduled timestamp of 0 is what marks the cart as "order now".
        presenter.getCartRepository().setScheduledTimestamp(cartId, 0)
        presenter.runOnView(SelectOrderNowShowOrderNow(this))

        // Requires the presenter to already hold a store; a null store throws here.
        val store = presenter.getStore()!!
        if (store.isDeliveryOpen()) {
            presenter.runOnView(SelectOrderNowShowDeliveryOpen(this))
        } else {
            presenter.runOnView(SelectOrderNowShowDeliveryClosed(this))
        }
    }
}
