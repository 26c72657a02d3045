/*
 * Divides the weighted price sum by the total units to give the unit-weighted average price.
 */
package com.ellenia.direto.model.entity

import rx.functions.Func1

object AverageDivider : Func1<Pair<Int, Double>, Double> {
    override fun call(pair: Pair<Int, Double>): Double {
        return pair.second / pair.first
    }
}
