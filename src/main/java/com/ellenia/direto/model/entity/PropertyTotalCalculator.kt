package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.Observable

import rx.functions.Func1

// Combines the selected options of a property according to its price calculation type
class PropertyTotalCalculator(private val amounts: Collection<PropertyOptionAmount>) : Func1<Property, Any?> {
    /**
     * Only this property's selected options are combined, so options of other properties never
     * affect its total.
     */
    override fun call(o: Property): Any? {
        val property = o
        val selectedOptionsOfThisProperty = Observable.a<PropertyOptionAmount>(amounts)
                .a(SameOptionFilter(property))
                .a(SelectedAmountFilter)
        // Each known calculation type reduces the selected options to one Double, and any other
        // type yields the value from Observable.c.
        return when {
            property.priceCalculationType == "HIGHER" -> {
                selectedOptionsOfThisProperty
                        .a(0.0, HigherReducer)
                        .d()
            }
            // With no selected options the result stays Double.MAX_VALUE, not 0.
            property.priceCalculationType == "SMALLER" -> {
                selectedOptionsOfThisProperty
                        .a(Double.MAX_VALUE, SmallerReducer)
                        .d()
            }
            property.priceCalculationType == "SUM" -> {
                selectedOptionsOfThisProperty
                        .a(0.0, SumReducer)
                        .d()
            }
            // The weighted average is price × amount summed, then divided by the summed amounts.
            property.priceCalculationType == "AVERAGE" -> {
                selectedOptionsOfThisProperty
                        .a(0 to 0.0, AverageAccumulator)
                        .c(AverageDivider)
                        .d()
            }
            else -> Observable.c()
        }
    }

}
