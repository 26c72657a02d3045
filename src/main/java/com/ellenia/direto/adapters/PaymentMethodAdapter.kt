package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.holders.PaymentMethodViewHolder
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.hotCrocPizza.R

/**
 * Offline payment methods the store accepts, one radio row each; selecting one tells the
 * PaymentMethodsPresenter through the row's holder.
 */
class PaymentMethodAdapter(private val fragment: BaseFragment,
                           private val discount: Double) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    /**
     * A row of the list: what the holder shows and whether it is the chosen one.
     */
    open class PaymentItem(val id: String,
                           val label: String?,
                           val icon: String?,
                           val hasDiscount: Boolean) {
        /**
         * What the row's radio shows. selectPaymentMethod keeps at most one row set.
         */
        var isSelected: Boolean = false
    }

    /**
     * A row built from a payment method; the methods that ask for change are the ones with the
     * store's payment discount.
     */
    class PaymentMethodItem(val paymentMethod: PaymentMethod) : PaymentItem(
            paymentMethod.id,
            paymentMethod.name,
            paymentMethod.encodedName,
            paymentMethod.askForChange == true) {
        /**
         * The row starts with the selection already stored on the payment method.
         */
        init {
            isSelected = paymentMethod.isSelected
        }
    }

    /**
     * Replaced as a whole by setPaymentMethods; the rows are never added to one by one.
     */
    var items: List<PaymentItem> = emptyList()

    fun setPaymentMethods(paymentMethods: List<PaymentMethod>) {
        items = paymentMethods.map { PaymentMethodItem(it) }
        notifyDataSetChanged()
    }

    /**
     * Marks the row with this id as the only selected one.
     */
    fun selectPaymentMethod(id: Long?) {
        // Ids are compared as numbers. A row id that is not numeric never matches, and a null id
        // clears every row. The PaymentMethod is updated too, so the model keeps the choice.
        items.forEach {
            val selected = id != null && it.id.toLongOrNull() == id
            it.isSelected = selected
            (it as? PaymentMethodItem)?.paymentMethod?.setSelected(selected)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
        return PaymentMethodViewHolder(view, fragment, discount)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
