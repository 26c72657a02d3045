/*
 * Action that switches the cart to order now by setting its scheduled timestamp to 0. It then
 * queues the order-now view and either the delivery-open or the delivery-closed view.
 */
package com.ellenia.direto.presenters

class SelectOrderNowAction(val presenter: ReviewOrderPresenter,
                           val cartId: Long) : () -> Unit {

    override fun invoke() {
        presenter.cartRepository.setScheduledTimestamp(cartId, 0)
        presenter.runWhenAttached(SelectOrderNowShowOrderNow(this))

        // A null store throws here, after the timestamp has already been reset.
        val store = presenter.store!!
        if (store.isDeliveryOpen()) {
            presenter.runWhenAttached(SelectOrderNowShowDeliveryOpen(this))
        } else {
            presenter.runWhenAttached(SelectOrderNowShowDeliveryClosed(this))
        }
    }
}
