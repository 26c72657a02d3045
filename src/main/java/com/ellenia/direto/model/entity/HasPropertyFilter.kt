/*
 * Keeps only selections that are non-null and carry a property, so null selections are dropped
 * instead of failing later.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func1

object HasPropertyFilter : Func1<PropertyOptionAmount?, Boolean> {
    override fun call(o: PropertyOptionAmount?): Boolean = o?.property != null
}
