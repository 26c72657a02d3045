/*
 * Wraps each option in a PropertyOption row tied to the property given at construction, so every
 * option row knows its owning property.
 */
package com.ellenia.direto.adapters

import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import rx.functions.Func1

internal class OptionsObservableMapper(private val property: Property) : Func1<Option, ItemOptionsAdapter.AdapterItem> {
    override fun call(option: Option): ItemOptionsAdapter.AdapterItem {
        return ItemOptionsAdapter.AdapterItem.PropertyOption(property, option)
    }

}
