package com.ellenia.direto.extensions

import android.content.Context
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.utils.TextHelper

/**
 * The amount in the app's currency, e.g. 5.0 gives "R$ 5,00" in a Brazilian locale.
 */
fun Double.formatCurrency(context: Context): String = TextHelper.formatCurrency(context, this)

/**
 * Like [formatCurrency]; a missing amount reads as zero.
 */
fun Double?.formatPrice(context: Context): String = TextHelper.formatCurrency(context, this ?: 0.0)

/**
 * What the voucher is worth, as shown to the user: its own text for a custom voucher, the
 * percentage for a percent voucher (a value of 10 gives 10%), otherwise the amount.
 */
fun Voucher.getDisplayValue(context: Context): String {
    return when {
        // A custom voucher without text shows nothing.
        isCustom() -> valueText ?: ""
        // getValue holds whole percents while formatPercent takes a fraction, so 10 becomes 0.1
        // and shows as 10%.
        isPercent() -> TextHelper.formatPercent(context, getValue() / 100)
        else -> getValue().formatCurrency(context)
    }
}
