/*
 * Computes one property's price contribution from the selections in the shared amounts collection,
 * scanning the whole collection again on each call. It keeps the selections with that property's
 * id and a positive amount, then reduces them with the reducer chosen by priceCalculationType. Any
 * other type gives an empty stream, so that property adds nothing to the item total.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.Observable

import rx.functions.Func1

// Combines the selected options of a property according to its price calculation type
class PropertyTotalCalculator(private val amounts: Collection<PropertyOptionAmount>) : Func1<Property, Observable<Double>> {
    override fun call(o: Property): Observable<Double> {
        val property = o
        val selectedOptionsOfThisProperty = Observable.from<PropertyOptionAmount>(amounts)
                .filter(SameOptionFilter(property))
                .filter(SelectedAmountFilter)
        // The type strings are compared exactly, so case or spacing differences fall through to
        // the empty branch.
        return when {
            property.priceCalculationType == "HIGHER" -> {
                selectedOptionsOfThisProperty
                        .reduce(0.0, HigherReducer)
                        .asObservable()
            }
            property.priceCalculationType == "SMALLER" -> {
                // Within calculateOneItemTotalPrice each property comes from a selection with a
                // positive amount, so at least one selection passes here. Called with none, reduce
                // emits its seed instead.
                selectedOptionsOfThisProperty
                        .reduce(Double.MAX_VALUE, SmallerReducer)
                        .asObservable()
            }
            property.priceCalculationType == "SUM" -> {
                selectedOptionsOfThisProperty
                        .reduce(0.0, SumReducer)
                        .asObservable()
            }
            property.priceCalculationType == "AVERAGE" -> {
                // For example, 2 units at 3.0 and 1 unit at 6.0 accumulate to (3, 12.0), which
                // divides to 4.0.
                selectedOptionsOfThisProperty
                        .reduce(0 to 0.0, AverageAccumulator)
                        .map(AverageDivider)
                        .asObservable()
            }
            else -> Observable.empty()
        }
    }

}
