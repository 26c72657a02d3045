/*
 * Renders one past order in a list. Views are bound with ButterKnife when the holder is created.
 * `bindOrder` sets the repeat button's visibility and click action, a delivery label, and an HTML
 * description of the order's items. It also fills in the order code and the creation date and
 * time. The repeat button passes the bound order to the fragment's `MyOrdersPresenter`.
 */
package com.ellenia.direto.holders

import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ellenia.direto.adapters.MyOrdersAdapter
import com.ellenia.direto.fragments.MyOrdersFragment
import com.ellenia.direto.presenters.MyOrdersPresenter
import com.ellenia.direto.utils.DateHelper
import com.ellenia.hotCrocPizza.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class MyOrderViewHolder(view: View, val fragment: MyOrdersFragment) : BaseViewHolder<Any>(view) {
    @BindView(R.id.order_date_time) @JvmField
    internal var orderDateTime: TextView? = null
    @BindView(R.id.order_description) @JvmField
    internal var orderDescription: TextView? = null
    @BindView(R.id.order_total) @JvmField
    internal var orderTotal: TextView? = null
    @BindView(R.id.order_delivery) @JvmField
    internal var orderDeliveryType: TextView? = null
    @BindView(R.id.repeat_order_button) @JvmField
    internal var repeatOrderButton: Button? = null

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(data: Any) {
        // Only `MyOrdersAdapter.MyOrderItem` data is accepted; any other type throws
        // ClassCastException.
        bindOrder(data as MyOrdersAdapter.MyOrderItem)
    }

    fun bindOrder(item: MyOrdersAdapter.MyOrderItem) {
        val order = item.order
        val context = itemView.context

        // A null `isPaid` counts as paid, so only an explicit false hides the button through this
        // check.
        val paid: Boolean = order.isPaid ?: true
        // Holders are recycled, so the else branch must set VISIBLE again, or a button hidden for
        // an earlier order would stay hidden.
        if (order.id == 1 || !paid) {
            repeatOrderButton!!.visibility = View.GONE
        } else {
            repeatOrderButton!!.visibility = View.VISIBLE
            repeatOrderButton!!.setOnClickListener {
                (fragment.presenter as MyOrdersPresenter).repeatOrder(order)
            }
        }

        var deliveryType = ""
        // With no address the label stays empty. With an address, a quantity of 3 picks the
        // takeout text, while 0 or null picks the delivery text.
        if (order.address != null) {
            deliveryType =
                    if ((order.quantity ?: 0) > 0) {
                        context.getString(R.string.delivery_method_takeout)
                    } else {
                        context.getString(R.string.order_to_delivery)
                    }
        }

        orderDeliveryType!!.text = deliveryType


        val currencyCode = context.getString(R.string.currency)
        // `Currency.getInstance` throws IllegalArgumentException if the string resource is not a
        // known currency code.
        val currency = Currency.getInstance(currencyCode)
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        currencyFormat.setCurrency(currency)

        // 300 is only the starting capacity; the builder grows as needed.
        val sb = StringBuilder(300)
        sb.append("<font color=\"#8b8b8b\">")
        var hasItems = false
        order.items?.forEach { item ->
            hasItems = true
            // For example, amount 2 and name Pizza produce "• 2x Pizza<br/>".
            sb.append("• ").append(item.amount).append("x ").append(item.name).append("<br/>")
            if (item.properties != null) {
                item.properties!!.forEach { property ->
                    sb.append("  &nbsp&nbsp&nbsp+ ").append(property.name).append(": ")
                    var addedOition = false
                    if (property.options != null) {
                        property.options!!.forEach { option ->
                            addedOition = true
                            // Quantities of 1 or less print only the option name. Quantity 3 on
                            // Cheese gives "3x Cheese, ".
                            if (option.amountQuantity > 1) {
                                sb.append(option.amountQuantity.toString()).append("x ")
                            }
                            sb.append(option.name).append(", ")
                        }
                    }
                    if (addedOition) {
                        // Drops the trailing ", " after the last option. A property with no
                        // options keeps its ": " ending.
                        sb.setLength(sb.length - 2)
                    }
                    sb.append("<br/>")
                }

            }

            if (item.comments != null && item.comments!!.isNotEmpty()) {
                sb.append("  &nbsp&nbsp&nbsp• ").append(context.getString(R.string.observation, item.comments)).append("<br/>")
            }
        }

        if (hasItems) {
            // Item, property and comment lines all end in "<br/>", which is 5 characters. Cutting
            // 5 removes the final break so the list does not end with a blank line.
            sb.setLength(sb.length - 5)
        }
        sb.append("</font>")

        orderDescription!!.text = Html.fromHtml(sb.toString())

        // The total view is given the order code, not an amount.
        orderTotal!!.text = order.code

        // The date and the time come from two `DateHelper` calls on the same creation timestamp
        // and fill the `order_historic_date` format.
        orderDateTime!!.text = context.getString(R.string.order_historic_date,
            DateHelper.formatDate(context, order.createdAt.time),
            DateHelper.formatDateMillis(order.createdAt.time))
        repeatOrderButton!!.setTextColor(item.position)
    }
}
