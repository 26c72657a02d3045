/*
 * Shows one payment option as a label, an optional icon and a toggleable radio button. `bind`
 * keeps the item and builds the label, adding a red discount tag when one applies. It then
 * reattaches the listeners. Checking the radio button reports the method to the fragment's
 * `PaymentMethodsPresenter`, and tapping the row checks the button.
 */
package com.ellenia.direto.holders

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ellenia.direto.adapters.PaymentMethodAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.presenters.PaymentMethodsPresenter
import com.ellenia.direto.utils.PaymentMethodUtil
import com.ellenia.direto.widgets.ToggleableRadioButton
import com.ellenia.hotCrocPizza.R

class PaymentMethodViewHolder(view: View, var fragment: BaseFragment, private val discount: Double) : BaseViewHolder<Any>(view), View.OnClickListener {
    @BindView(R.id.description)
    @JvmField
    var mDescription: TextView? = null

    @BindView(R.id.image)
    @JvmField
    var mImage: ImageView? = null

    @BindView(R.id.radio_button)
    @JvmField
    var mRadioButton: ToggleableRadioButton? = null

    lateinit var mItem: PaymentMethodAdapter.PaymentItem

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(data: Any) {
        mItem = data as PaymentMethodAdapter.PaymentMethodItem

        // With `hasDiscount` and a discount of 5.0, the label reads "Label (5.0 OFF)" in red. A
        // discount below 0.01 leaves the plain label.
        val description = if (mItem.hasDiscount && discount >= 0.01) {
            Html.fromHtml(mItem.label + " <font color=\"#DB3030\">(" + discount + " OFF)</font>")
        } else {
            mItem.label
        }
        mDescription!!.text = description

        itemView.setOnClickListener(this)

        // A null icon makes the assertion throw. A result of 0 means no resource, so the image is
        // hidden.
        val icon = PaymentMethodUtil.getPaymentIcon(mItem.icon!!)
        if (icon != 0) {
            mImage!!.visibility = View.VISIBLE
            mImage!!.setImageResource(icon)
        } else {
            mImage!!.visibility = View.GONE
        }

        // Clearing the listener first stops the restored checked state of a recycled row from
        // firing the old listener and selecting a method again.
        mRadioButton!!.setOnCheckedChangeListener(null)
        mRadioButton!!.isChecked = mItem.isSelected
        mRadioButton!!.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                val presenter = fragment.presenter as PaymentMethodsPresenter
                presenter.selectPaymentMethod(mItem.id.toLong(), mItem.label!!, mItem.hasDiscount)
            }
            mItem.isSelected = checked
        }
    }

    override fun onClick(v: View) {
        // If the button was unchecked, checking it fires the listener above, which reports the
        // selection.
        mItem.isSelected = true
        mRadioButton!!.isChecked = true
    }
}
