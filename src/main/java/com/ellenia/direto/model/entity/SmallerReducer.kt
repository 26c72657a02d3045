/*
 * Reduce step that keeps the smallest option price times amount. It is seeded with
 * Double.MAX_VALUE so the first ordinary selection replaces the seed.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func2

object SmallerReducer : Func2<Double, PropertyOptionAmount, Double> {
    override fun call(min: Double, amount: PropertyOptionAmount): Double {
        val value = amount.option.price!! * amount.amount
        return if (value < min) amount.option.price!! * amount.amount else min
    }
}
