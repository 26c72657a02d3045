/*
 * Keeps only selections whose property has the same id as the given property; because == is used,
 * two null ids match.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func1

class SameOptionFilter(private val property: Property) : Func1<PropertyOptionAmount, Boolean> {
    override fun call(o: PropertyOptionAmount) = o.property.id == property.id
}
