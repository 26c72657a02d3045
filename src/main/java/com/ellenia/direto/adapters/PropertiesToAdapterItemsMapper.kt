/*
 * Expands one property into adapter rows: its PropertyHeader comes first, then each option that
 * OptionsObservableFilter keeps, as a PropertyOption in list order.
 */
package com.ellenia.direto.adapters

import com.ellenia.direto.model.entity.Property
import rx.Observable
import rx.functions.Func1

internal object PropertiesToAdapterItemsMapper : Func1<Property, Observable<out ItemOptionsAdapter.AdapterItem>> {
    override fun call(property: Property): Observable<out ItemOptionsAdapter.AdapterItem>? {
        var propertyObs: Observable<ItemOptionsAdapter.AdapterItem> = rx.Observable.just(ItemOptionsAdapter.AdapterItem.PropertyHeader(property))
        // With null options only the header is emitted; concatWith places the options after it.
        property.options?.let {
            propertyObs = propertyObs.concatWith(rx.Observable.from(it)
                    .filter(OptionsObservableFilter)
                    .map(OptionsObservableMapper(property))
            )
        }

        return propertyObs
    }

}
