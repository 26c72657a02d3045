/*
 * Reduce step that keeps the largest option price times amount. For example, with a max of 5.0, a
 * price of 2.5 and an amount of 3 give 7.5.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func2

object HigherReducer : Func2<Double, PropertyOptionAmount, Double> {
    override fun call(max: Double, amount: PropertyOptionAmount): Double {
        val value = amount.option.price!! * amount.amount
        return if (value > max) amount.option.price!! * amount.amount else max
    }
}
