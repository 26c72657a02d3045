/*
 * Passes only properties with a non-null, non-empty option list; the rest are dropped entirely.
 */
package com.ellenia.direto.adapters

import com.ellenia.direto.model.entity.Property
import rx.functions.Func1

internal object PropertiesToAdapterItemsFilter : Func1<Property, Boolean> {
    override fun call(property: Property): Boolean {
        return property.options != null && !property.options!!.isEmpty()
    }

}
