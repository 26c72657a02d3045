/*
 * Opens the cart screen with the emitted items. It unsubscribes before acting, so only the first
 * emission starts an activity.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.OnNextSubscriber
import java.util.ArrayList

class GoToCartSubscriber(private val fragment: StoreFragment) : OnNextSubscriber<ArrayList<Item>>() {
    override fun onNext(items: ArrayList<Item>) {
        unsubscribe()
        fragment.startActivity(IntentsFactory.cartIntent(fragment.activity, items))
    }
}
