/*
 * Turns ItemWithProperties wrappers into an ItemsList of item copies. Each copy's properties list
 * is rebuilt from its PropertyWithOptions entries, with the options copied onto each property.
 */
package com.ellenia.direto.utils

import com.ellenia.direto.model.entity.ItemsList
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions

object Converters {

    fun toItemsList(list: List<ItemWithProperties>): ItemsList {
        val itemsList = ItemsList()
        list.forEach { itemWithProperties: ItemWithProperties ->
            val props: List<Property>
            if (itemWithProperties.properties != null) {
                props = itemWithProperties.properties.map { propertyWithOptions: PropertyWithOptions ->
                    propertyWithOptions.property!!.copy(options = propertyWithOptions.options)
                }
            } else {
                // A null properties wrapper gives the item an empty properties list.
                props = arrayListOf()
            }

            itemsList += itemWithProperties.item!!.copy(properties = props)
        }

        return itemsList
    }


}
