/*
 * Sets the delivery_fee text of the more-info view from a takeout flag. For takeout it asks the
 * presenter for the main address and hands it to ShowMoreInfoAddressSubscriber. Otherwise it shows
 * the fragment's cheapest delivery fee as a "starting at" price.
 */
package com.ellenia.direto.fragments

import android.view.View
import android.widget.TextView
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R

class ShowMoreInfoSubscriber(val fragment: StoreFragment, val view: View) : OnNextSubscriber<Any?>() {

    override fun onNext(`object`: Any?) {
        // A null flag throws at the non-null assertion below.
        val isTakeout = `object` as Boolean?
        if (isTakeout!!) {
            fragment.presenter.getAddress(ShowMoreInfoAddressSubscriber(this))
            return
        }

        val deliveryFee = fragment.getString(R.string.starting_at_x, TextHelper.formatCurrency(fragment.appCompatActivity, fragment.mCheapestDeliveryFee))
        (view.findViewById<View>(R.id.delivery_fee) as TextView).text = deliveryFee
    }
}
