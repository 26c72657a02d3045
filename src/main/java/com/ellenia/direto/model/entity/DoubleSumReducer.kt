/*
 * Adds two doubles in a reduce step; either one being null throws.
 */
package com.ellenia.direto.model.entity

import rx.functions.Func2

object DoubleSumReducer : Func2<Double?, Double?, Double> {
    override fun call(sum: Double?, amount: Double?) = sum!! + amount!!
}
