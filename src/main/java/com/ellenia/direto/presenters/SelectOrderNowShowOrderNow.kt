/*
 * Runnable queued by SelectOrderNowAction that shows the order-now state.
 */
package com.ellenia.direto.presenters

internal class SelectOrderNowShowOrderNow(val action: SelectOrderNowAction) : Runnable {

    override fun run() {
        action.presenter.view.showOrderNow()
    }
}
