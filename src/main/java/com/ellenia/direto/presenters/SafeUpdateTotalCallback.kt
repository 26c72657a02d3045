/*
 * Callback that asks the presenter to recalculate the total through runSafely.
 */
package com.ellenia.direto.presenters

internal class SafeUpdateTotalCallback(val action: SafeUpdateTotalAction) : () -> Unit {

    override fun invoke() {
        action.presenter.runSafely(SafeUpdateTotalRecalc(this))
    }
}
