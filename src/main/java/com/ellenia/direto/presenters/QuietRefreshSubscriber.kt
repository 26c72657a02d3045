/*
 * On each store received, asks the given StorePresenter to request that store again by its encoded
 * name.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.OnNextSubscriber

class QuietRefreshSubscriber(private val presenter: StorePresenter) : OnNextSubscriber<Store>() {

    override fun onNext(store: Store) {

        presenter.requestStore(store.encodedName)

    }

}
