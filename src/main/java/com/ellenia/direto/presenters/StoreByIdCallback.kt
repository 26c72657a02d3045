/*
 * Turns a nullable-store callback into OnNextSubscriber calls: a non-null store gets onNext then
 * onCompleted, and null produces no call at all.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.OnNextSubscriber

class StoreByIdCallback(private val subscriber: OnNextSubscriber<Store>) : (Store?) -> Unit {

    override fun invoke(store: Store?) {
        if (store != null) {

            subscriber.onNext(store)
            subscriber.onCompleted()

        }
    }

}
