/*
 * Runnable queued by SelectOrderNowAction that shows the delivery-closed state.
 */
package com.ellenia.direto.presenters

internal class SelectOrderNowShowDeliveryClosed(val action: SelectOrderNowAction) : Runnable {

    override fun run() {
        action.presenter.view.showDeliveryClosed()
    }

}
