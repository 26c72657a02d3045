/*
 * Folds one option selection into a running pair of total units and total price times units, which
 * an average is later built from.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func2

object AverageAccumulator : Func2<Pair<Int, Double>, PropertyOptionAmount, Pair<Int, Double>> {
    override fun call(pair: Pair<Int, Double>, amount: PropertyOptionAmount): Pair<Int, Double> {
        return pair.first + amount.amount to pair.second + amount.amount * amount.option.price!!
    }
}
