/*
 * Renders one option row of the item options screen and keeps its controls in step with the
 * presenter's selection. bind fills name, description and price, picks which of the three controls
 * shows, wires each to presenter.selectOption, then subscribes to the option's amount subject so
 * later amounts reach the row; recycle drops that subscription. Selection map and subjects are
 * keyed by "propertyId-optionId", so every row for the same option shows the same amount.
 */
package com.ellenia.direto.holders.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ellenia.direto.adapters.ItemOptionsAdapter.AdapterItem
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.presenters.ItemOptionsPresenter
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.widgets.AmountButton
import com.ellenia.hotCrocPizza.R
import rx.Subscription
import rx.subjects.BehaviorSubject

/**
 * One option of a property: a radio button for a single-choice (radio) property, a checkbox for an
 * option taken at most once, and an amount stepper for one taken several times. Every change goes
 * to the presenter, and the amount the presenter settles on (possibly rolled back) comes back
 * through its amount subject.
 */
class OptionViewHolder(view: View, private val fragment: ItemOptionsFragment) : BaseViewHolder<AdapterItem>(view) {

    @BindView(R.id.option_name) @JvmField var optionName: TextView? = null
    @BindView(R.id.option_description) @JvmField var optionDescription: TextView? = null
    @BindView(R.id.option_price) @JvmField var optionPrice: TextView? = null
    @BindView(R.id.checkbox) @JvmField var checkbox: CompoundButton? = null
    @BindView(R.id.radioButton) @JvmField var radioButton: CompoundButton? = null
    @BindView(R.id.amountButton) @JvmField var amountButton: AmountButton? = null
    @JvmField var status: View? = null

    private var amountSubscription: Subscription? = null

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(item: AdapterItem) {
        val row = item as AdapterItem.PropertyOption
        val property = row.property
        val option = row.option
        val presenter = fragment.presenter

        optionName!!.text = option.name
        optionDescription!!.text = option.description
        optionDescription!!.visibility = if (option.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A missing or zero price leaves the price label empty; only a positive price is formatted
        // as currency.
        val price = option.price ?: 0.0
        optionPrice!!.text = if (price > 0) TextHelper.formatCurrency(itemView.context, price) else ""
        status?.visibility = View.GONE

        // maxChoices null counts as 1: a non-radio option with maxChoices 3 gets the stepper, with
        // null or 1 the checkbox; a radio property shows the radio button whatever maxChoices is.
        val multiple = !property.isRadio && (option.maxChoices ?: 1) > 1
        radioButton!!.visibility = if (property.isRadio) View.VISIBLE else View.GONE
        checkbox!!.visibility = if (!property.isRadio && !multiple) View.VISIBLE else View.GONE
        amountButton!!.visibility = if (multiple) View.VISIBLE else View.GONE
        amountButton!!.setColor(row.color)

        // For property 4 and option 7 the key is "4-7"; a key absent from selectedOptionsMap means
        // amount 0.
        val key = "${property.id}-${option.id}"
        val selected = presenter.selectedOptionsMap[key]?.amount ?: 0
        showAmount(selected)

        // Click listeners are replaced on each bind, so a reused row reports to the option it now
        // shows.
        radioButton!!.setOnClickListener {
            // CompoundButton toggles before calling the click listener, so isChecked is already
            // the new state, sent as 1 or 0.
            presenter.selectOption(property, option, if (radioButton!!.isChecked) 1 else 0)
        }
        checkbox!!.setOnClickListener {
            presenter.selectOption(property, option, if (checkbox!!.isChecked) 1 else 0)
        }
        amountButton!!.setOnAmountChangedListener { amount -> presenter.selectOption(property, option, amount) }
        // A tap on the row goes through performClick to the same listeners as a tap on the
        // control; a stepper row ignores row taps.
        itemView.setOnClickListener {
            when {
                property.isRadio -> radioButton!!.performClick()
                !multiple -> checkbox!!.performClick()
            }
        }

        // The holder follows the option's amount subject, made here when no amount was sent yet.
        amountSubscription?.unsubscribe()
        var subject = presenter.amountSubjects[key]
        if (subject == null) {
            // A new subject starts with the current amount, and a BehaviorSubject replays its
            // latest value on subscribe, so showAmount runs again at once.
            subject = BehaviorSubject.create<Int?>(selected)
            presenter.amountSubjects[key] = subject
        }
        // A null amount from the subject is shown as 0.
        amountSubscription = subject!!.subscribe { amount -> showAmount(amount ?: 0) }
    }

    private fun showAmount(amount: Int) {
        // Setting isChecked does not fire click listeners, so showing an amount never sends it
        // back to the presenter.
        radioButton!!.isChecked = amount > 0
        checkbox!!.isChecked = amount > 0
        amountButton!!.amount = amount
    }

    override fun recycle() {
        // Unsubscribing stops the option's subject from updating this holder after it is reused.
        amountSubscription?.unsubscribe()
        amountSubscription = null
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, fragment: ItemOptionsFragment): BaseViewHolder<AdapterItem> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
            return OptionViewHolder(view, fragment)
        }
    }
}
