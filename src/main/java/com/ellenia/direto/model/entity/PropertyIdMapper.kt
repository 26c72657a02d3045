/*
 * Gives the property id that distinct uses to drop repeated properties.
 */
package com.ellenia.direto.model.entity

import rx.functions.Func1

object PropertyIdMapper : Func1<Property, String?> {
    override fun call(o: Property): String? = o.id
}
