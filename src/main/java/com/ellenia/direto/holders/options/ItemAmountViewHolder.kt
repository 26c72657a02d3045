/*
 * Shows a quantity counter row whose minus and plus buttons are tinted with the row's color. Taps
 * are not applied here: each one goes to the fragment's ItemOptionsPresenter, asking it to
 * decrement or increment the quantity. This holder sets the displayed number only in bind, so a
 * new value appears only when the adapter binds the row again.
 */
package com.ellenia.direto.holders.options

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ellenia.direto.adapters.ItemOptionsAdapter.AdapterItem
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.presenters.ItemOptionsPresenter
import com.ellenia.hotCrocPizza.R
import java.util.Locale

class ItemAmountViewHolder(view: View, private val fragment: ItemOptionsFragment) :
        BaseViewHolder<AdapterItem>(view) {

    @BindView(R.id.amount) lateinit var mAmountView: TextView
    @BindView(R.id.button_minus) lateinit var mMinus: ImageView
    @BindView(R.id.button_plus) lateinit var mPlus: ImageView

    private lateinit var amount: AdapterItem.ItemAmount

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(o: AdapterItem) {
        // The cast throws ClassCastException for any other AdapterItem subtype, so this holder
        // must be created only for ItemAmount rows.
        amount = o as AdapterItem.ItemAmount

        // Formats with the default locale, so the number uses the user's digits; for example, an
        // amount of 3 becomes "3" in an English locale.
        mAmountView.text = String.format(Locale.getDefault(), "%d", amount.amount)

        // A view keeps one click listener, so rebinding replaces the old listeners instead of
        // adding more.
        mMinus.setOnClickListener { onMinusClicked(this) }
        mPlus.setOnClickListener { onPlusClicked(this) }
        // SRC_ATOP tints only the drawable's opaque pixels, so the icon keeps its shape but takes
        // the row's color.
        mMinus.setColorFilter(o.color, PorterDuff.Mode.SRC_ATOP)
        mPlus.setColorFilter(o.color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * The holder passed in is always this holder, as set up in bind.
     */
    private fun onPlusClicked(holder: ItemAmountViewHolder) {
        (holder.fragment.getPresenter() as ItemOptionsPresenter).incrementQuantity()
    }

    private fun onMinusClicked(holder: ItemAmountViewHolder) {
        (holder.fragment.getPresenter() as ItemOptionsPresenter).decrementQuantity()
    }

    companion object {
        fun create(group: ViewGroup, fragment: ItemOptionsFragment): BaseViewHolder<AdapterItem> {
            val view = LayoutInflater.from(group.context).inflate(R.layout.item_options_amount, group,
                    false)
            return ItemAmountViewHolder(view, fragment)
        }
    }
}
