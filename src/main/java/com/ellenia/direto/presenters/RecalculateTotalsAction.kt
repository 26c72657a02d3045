/*
 * Callable that asks the payment presenter to recompute its totals.
 */
package com.ellenia.direto.presenters

internal class RecalculateTotalsAction(private val presenter: PaymentMethodsPresenter) : () -> kotlin.Unit {
    public override fun invoke() {
        presenter.updateTotals()
    }
}
