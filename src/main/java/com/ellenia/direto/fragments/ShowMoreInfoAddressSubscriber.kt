/*
 * Fills the delivery_fee text of the more-info view from the main address that the presenter
 * returns.
 */
package com.ellenia.direto.fragments

import android.view.View
import android.widget.TextView
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R

class ShowMoreInfoAddressSubscriber(private val outer: ShowMoreInfoSubscriber) : OnNextSubscriber<Any>() {

    override fun onNext(`object`: Any) {
        // The emission must be an Address, or the cast throws.
        val mainAddress = `object` as Address
        var deliveryFee: String?
        if (mainAddress.isTakeout) {
            deliveryFee = outer.fragment.getString(R.string.free)
        } else {
            deliveryFee = TextHelper.formatCurrency(outer.fragment.appCompatActivity, mainAddress.deliveryFee!!.price)
        }

        (outer.view.findViewById<View>(R.id.delivery_fee) as TextView).text = deliveryFee
    }
}
