/*
 * Rx filter predicate that passes only non-null values; a non-null value that is not an Address
 * throws ClassCastException.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address
import rx.functions.Func1

class AddressNonNullFilter : Func1<Any?, Boolean> {
    override fun call(o: Any?): Boolean = (o as Address?) != null

    companion object {
        val NON_NULL_FILTER = AddressNonNullFilter()
    }
}
