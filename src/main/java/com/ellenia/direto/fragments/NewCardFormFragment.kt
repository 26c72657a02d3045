package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.presenters.NewCardFormPresenter
import com.ellenia.hotCrocPizza.R
import rx.Observable
import java.util.Calendar

/**
 * Form for a card that is not saved yet, shown inside the online payment screen. The host reads
 * the form with [submitForm], which gives the card only when every field is valid.
 */
class NewCardFormFragment : BaseFragment() {

    @BindView(R.id.card_number)
    @JvmField var mNumberView: EditText? = null
    @BindView(R.id.card_holder)
    @JvmField var mHolderView: EditText? = null
    @BindView(R.id.card_expiration)
    @JvmField var mExpirationView: EditText? = null
    @BindView(R.id.card_cvc)
    @JvmField var mCvcView: EditText? = null
    @BindView(R.id.save_card)
    @JvmField var mSaveCardSwitch: SwitchCompat? = null

    override fun createPresenter(): BasePresenter = NewCardFormPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_card_form, container, false)
    }

    /**
     * Missing arguments count as an empty bundle, so the save switch is hidden and no prefill
     * happens.
     */
    override fun initView() {
        val args = arguments ?: Bundle()
        mSaveCardSwitch!!.visibility = if (args.getBoolean("save_card_available")) View.VISIBLE else View.GONE
        setupCardPrefill(args.getBoolean("card_prefill_enabled"), args.getString("card_prefill_value"))
    }

    /**
     * Fills the card number in advance, when the store asks for it and the user typed nothing yet.
     */
    fun setupCardPrefill(prefillEnabled: Boolean, prefillValue: String?) {
        // Does nothing until the views are bound.
        val numberView = mNumberView ?: return
        // Text the user already typed is never overwritten.
        if (prefillEnabled && !prefillValue.isNullOrEmpty() && numberView.text.isNullOrEmpty()) {
            numberView.setText(prefillValue)
        }
    }

    /**
     * Emits the form data once when the card is valid; otherwise marks the wrong fields and emits
     * nothing.
     */
    fun submitForm(): Observable<OnlinePaymentFormData> {
        // Spaces are stripped so digits typed in groups still pass; 13 to 19 digits are accepted.
        val number = mNumberView!!.text.toString().replace(" ", "")
        val holder = mHolderView!!.text.toString().trim()
        val expiration = mExpirationView!!.text.toString().trim()
        val cvc = mCvcView!!.text.toString().trim()

        var valid = true
        // A field that passes keeps no error from an earlier submit.
        mNumberView!!.error = null
        mHolderView!!.error = null
        mExpirationView!!.error = null
        mCvcView!!.error = null
        if (!number.matches(Regex("\\d{13,19}"))) {
            mNumberView!!.error = getString(R.string.invalid_card_number)
            valid = false
        }
        if (holder.isEmpty()) {
            mHolderView!!.error = getString(R.string.invalid_card_holder)
            valid = false
        }
        val monthYear = parseExpiration(expiration)
        if (monthYear == null) {
            mExpirationView!!.error = getString(R.string.invalid_card_expiration)
            valid = false
        }
        // The CVC must be 3 or 4 digits.
        if (!cvc.matches(Regex("\\d{3,4}"))) {
            mCvcView!!.error = getString(R.string.invalid_card_cvc)
            valid = false
        }
        // A null monthYear is already counted in valid; checking it again lets Kotlin smart-cast
        // it to non-null below.
        if (!valid || monthYear == null) {
            return Observable.empty()
        }

        val card = Card.builder()
                .setNumber(number)
                .setHolderName(holder)
                .setExpirationMonth(monthYear.first)
                .setExpirationYear(monthYear.second)
                .setCvc(cvc)
                .build()
        // A hidden switch may still be checked, so it counts only while visible.
        val saveCard = mSaveCardSwitch!!.visibility == View.VISIBLE && mSaveCardSwitch!!.isChecked
        return Observable.just(OnlinePaymentFormData.builder()
                .setCard(card)
                .setSaveCard(saveCard)
                .build())
    }

    /**
     * Reads "MM/YY" or "MM/YYYY"; a month past or out of range gives null.
     */
    private fun parseExpiration(text: String): Pair<Int, Int>? {
        val parts = text.split("/")
        if (parts.size != 2) {
            return null
        }
        val month = parts[0].trim().toIntOrNull() ?: return null
        var year = parts[1].trim().toIntOrNull() ?: return null
        // A two-digit year gets 2000 added: "08/31" gives (8, 2031), and "08/2031" gives the same.
        if (year < 100) {
            year += 2000
        }
        if (month !in 1..12) {
            return null
        }
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // Calendar months start at 0, hence the + 1.
        val currentMonth = now.get(Calendar.MONTH) + 1
        // The current month is still accepted; only earlier months are rejected.
        if (year < currentYear || (year == currentYear && month < currentMonth)) {
            return null
        }
        return Pair(month, year)
    }
}
