/*
 * Maps a selection to its property, so the stream switches from selections to properties.
 */
package com.ellenia.direto.model.entity

import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import rx.functions.Func1

object PropertyOfAmount : Func1<PropertyOptionAmount, Property> {
    override fun call(o: PropertyOptionAmount) = o.property
}
