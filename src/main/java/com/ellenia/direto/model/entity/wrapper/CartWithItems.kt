/*
 * Holds a cart together with its item wrappers, puts them in display order, and flattens the cart
 * plus checkout inputs into a nested string-keyed map used as an order request. sortItems must run
 * before anything relies on order, since it replaces the items, properties and options lists with
 * sorted copies. buildOrderRequest only reads the cart and items. It delegates nested parts to
 * each item's toMap, the address fee's toMap, the payment's toMap and Utils.toMap for the invoice.
 */
package com.ellenia.direto.model.entity.wrapper

import android.content.Context
import android.support.v4.util.ArrayMap
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.Utils
import java.util.Calendar

class CartWithItems {


    @kotlin.jvm.JvmField
    var cart: Cart? = null

    @kotlin.jvm.JvmField
    var items: List<com.ellenia.direto.model.entity.wrapper.ItemWithProperties>? = null

    /**
     * Each level is replaced by a new sorted list, not sorted in place. Entries whose timestamp or
     * view order is null sort first, and a null list stays null.
     */
    fun sortItems() {
        items = items?.sortedBy { it.item?.timestamp }

        items?.forEach {
            it.properties = it.properties?.sortedBy { it.property?.viewOrder }
            it.properties?.forEach {
                it.options = it.options?.sortedBy { it.viewOrder }
            }
        }
    }

    /**
     * The result is an ArrayMap typed as Any. total and subtotal fall back to 0 when null, while
     * discount and delivery fee are stored as given, so they may be null.
     */
    fun buildOrderRequest(context: Context, address: Address, user: User, paymentOrder: PaymentOrder, timeToReachDestination : Int, total : Double?, discoutnAmount: Double?, deliveryFee: Double?, invoice: Invoice) : Any {
        val mapRequest = ArrayMap<String,Any>()
        val voucher = ArrayMap<String,Any>()
        val items = ArrayList<Any?>()

        this.items?.forEach {
            var itemMap = it.toMap()
            items.add(itemMap)
        }
        //Code of voucher = 0, if it does not exist
        var codeOfVoucher : Any = 0
        // codeOfVoucher stays the Int 0 when the cart, voucher or code is missing; otherwise it
        // holds the code unchanged.
        cart?.voucher?.code.let{ code ->
            code?.let {
                codeOfVoucher = it
            }
        }
        voucher.put("code", codeOfVoucher)

        //Delivery Address

        val deliveryAddress = ArrayMap<String,Any>()

        // Takeout blanks every field except street, which gets a fixed label, and sets is_takeout
        // to 1. The delivery branch omits delivery_fee entirely when the address has none.
        if(address.isTakeout){
            deliveryAddress.put("city",  "")
            deliveryAddress.put("complement", "")
            deliveryAddress.put("delivery_fee", "")
            deliveryAddress.put("price", "" )
            deliveryAddress.put("lat", "" )
            deliveryAddress.put("lng", "" )
            deliveryAddress.put("neighborhood", "" )
            deliveryAddress.put("number", "" )
            deliveryAddress.put("state", "" )
            deliveryAddress.put("street", "Retirar no local" )
            deliveryAddress.put("zipcode", "" )
            deliveryAddress.put("is_takeout",1)
        }
        else {
            deliveryAddress.put("city", address.city ?: "")
            deliveryAddress.put("complement", address.complement ?: "")
            deliveryAddress.put("lat", address.lat ?: "")
            deliveryAddress.put("lng", address.lng ?: "")
            deliveryAddress.put("neighborhood", address.neighborhood ?: "")
            deliveryAddress.put("number", address.number ?: "")
            deliveryAddress.put("state", address.state ?: "")
            deliveryAddress.put("street", address.street ?: "")
            deliveryAddress.put("zipcode", address.zipcode ?: "")
            deliveryAddress.put("is_takeout", 0)
            address.deliveryFee?.let {
                val deliveryFee = it.toMap()
                deliveryAddress.put("delivery_fee", deliveryFee)
            }

        }
        // Contact information

        val contactInformation  = ArrayMap<String,Any?>()
        contactInformation.put("name", user.getFullName())

        // Both flags are true only for an explicit true; a null cart or null nested object counts
        // as false.
        val hasReward = cart?.userLoyalty?.isApplied == true

        val hasMemberGetMember  = cart?.memberGetMember?.applied == true

        mapRequest.put("address", deliveryAddress)

        mapRequest.put("contact",contactInformation)

        mapRequest.put("has_reward", hasReward)

        mapRequest.put("has_member_get_member",hasMemberGetMember)

        mapRequest.put("items", items)

        mapRequest.put("notes", cart?.notes ?: "")

        mapRequest.put("payment", paymentOrder.toMap())

        mapRequest.put("voucher", voucher)

        val order_values = ArrayMap<String,Any?>()
        order_values.put("total",total ?: 0)

        order_values.put("subtotal",cart?.subtotalPrice ?: 0)

        // This is the fee passed in by the caller, separate from the fee map stored under the
        // address.
        order_values.put("delivery_fee",deliveryFee)

        order_values.put("discount",discoutnAmount)

        mapRequest.put("order_values",order_values)

        mapRequest.put("invoice", Utils.toMap(invoice))

        // Elvis binds tighter than !=, so a null id becomes 0L and gives false, while an id of 42
        // gives true.
        var isRepeatingOrder = cart?.repeatingOrderId ?: 0L != 0L

        mapRequest.put("is_repeating_order", isRepeatingOrder)

        mapRequest.put("repeating_order_id", cart?.repeatingOrderId ?: 0L)

        //Schedule

        val scheduledTimestamp = cart?.scheduledTimestamp ?: 0L


        // The scheduling block is added only for a positive timestamp; a null or zero timestamp
        // leaves the key out. Every date string is derived from that same timestamp.
        if(scheduledTimestamp > 0 ) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, timeToReachDestination)
            val schedulingOrder = ArrayMap<String, Any>()

            schedulingOrder.put("parsed_date", DateHelper.formatDateMillis(scheduledTimestamp))
            schedulingOrder.put("parsed_hour", DateHelper.formatTime(scheduledTimestamp))
            schedulingOrder.put("date", DateHelper.formatIsoDate(scheduledTimestamp))
            schedulingOrder.put("hour", DateHelper.formatTime(scheduledTimestamp))
            schedulingOrder.put("is_avalible_scheduling", true)
            schedulingOrder.put("toString", DateHelper.formatDateTime(context,scheduledTimestamp))

            mapRequest.put("scheduling_order", schedulingOrder)
        }

        return mapRequest
    }
}
