/*
 * Passes selections with a positive amount; this is the same test as PositiveAmountFilter, applied
 * per property here.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func1

object SelectedAmountFilter : Func1<PropertyOptionAmount, Boolean> {
    override fun call(o: PropertyOptionAmount) = o.amount > 0
}
