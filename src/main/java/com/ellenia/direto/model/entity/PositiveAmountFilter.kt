/*
 * Drops selections whose amount is zero or negative, so only picked options count.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func1

object PositiveAmountFilter : Func1<PropertyOptionAmount, Boolean> {
    override fun call(o: PropertyOptionAmount) = o.amount > 0
}
