/*
 * Builds a three-view horizontal stepper in code and keeps the shown text in step with amount
 * through its setter. Taps on minus or plus go through changeAmount, which sets amount and then
 * calls the listener; assigning amount directly updates the text but calls no listener.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * Stepper for the amount of one option: minus, the amount, plus. A tap changes the amount by one,
 * never below zero, and reports the new amount to the listener.
 */
class AmountButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private val minusView = TextView(context)
    private val amountView = TextView(context)
    private val plusView = TextView(context)

    private var onAmountChangedListener: ((Int) -> Unit)? = null

    var amount: Int = 0
        set(value) {
            field = value
            amountView.text = String.format(Locale.getDefault(), "%d", value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minusView.text = "\u2212"
        plusView.text = "+"
        for (view in listOf(minusView, amountView, plusView)) {
            view.gravity = Gravity.CENTER
            // 32 dp turned into pixels, e.g. density 2.0 gives a 64 px minimum width.
            view.minWidth = (32 * resources.displayMetrics.density).toInt()
            addView(view)
        }
        // The property initializer sets the backing field without going through the setter, so
        // this assignment is what first shows 0.
        amount = 0
        minusView.setOnClickListener {
            // At 0 a tap does nothing, and the listener is not called.
            if (amount > 0) changeAmount(amount - 1)
        }
        plusView.setOnClickListener { changeAmount(amount + 1) }
    }

    private fun changeAmount(newAmount: Int) {
        amount = newAmount
        onAmountChangedListener?.invoke(newAmount)
    }

    fun setOnAmountChangedListener(listener: ((Int) -> Unit)?) {
        onAmountChangedListener = listener
    }

    fun setColor(color: Int) {
        minusView.setTextColor(color)
        plusView.setTextColor(color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        minusView.isEnabled = enabled
        plusView.isEnabled = enabled
    }
}
