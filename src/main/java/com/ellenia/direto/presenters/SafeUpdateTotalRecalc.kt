/*
 * Work passed to runSafely that calls the presenter's updateTotal.
 */
package com.ellenia.direto.presenters

internal class SafeUpdateTotalRecalc(val callback: SafeUpdateTotalCallback) : () -> Unit {

    override fun invoke() {
        callback.action.presenter.updateTotal()
    }
}
