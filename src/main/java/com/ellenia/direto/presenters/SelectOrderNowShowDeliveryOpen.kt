/*
 * Runnable queued by SelectOrderNowAction that shows the delivery-open state.
 */
package com.ellenia.direto.presenters

internal class SelectOrderNowShowDeliveryOpen(val action: SelectOrderNowAction) : Runnable {

    override fun run() {
        action.presenter.view.showDeliveryOpen()
    }
}
