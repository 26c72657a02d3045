/*
 * Adds each selection's amount times option price to the running sum; for example, 1.0 plus 2 ×
 * 1.5 gives 4.0.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func2

object SumReducer : Func2<Double?, PropertyOptionAmount, Double> {
    override fun call(sum: Double?, amount: PropertyOptionAmount) = sum!! + amount.amount * amount.option.price!!
}
