/*
 * Checks, in a pt-BR Robolectric environment, the numbers that CartUtil.calculateTotals and
 * DeliveryFee.calculateFee produce and the text that the formatting extensions and DateHelper make
 * of them. Stores and delivery fees are built from JSON with Gson, so their settings are written
 * with their JSON keys, while carts, vouchers and addresses come from constructors. Totals come
 * back as a map keyed by name, read with !! and compared within 0.001. The tests share only the
 * application context, so they can run in any order.
 */
package com.ellenia.direto.base

import android.content.Context
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.extensions.formatPrice
import com.ellenia.direto.extensions.getDisplayValue
import com.ellenia.direto.extensions.isBetween
import com.ellenia.direto.extensions.isVersionAtLeast
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.UserLoyalty
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.utils.CartUtil
import com.ellenia.direto.utils.DateHelper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The totals, prices, voucher values and dates the cart, review and schedule screens show, in a
 * Brazilian device locale with the app's currency (BRL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class BaseFormattingTest {
    /**
     * The Robolectric application, whose configuration follows the pt-rBR qualifier above; every
     * formatting call below receives it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The pt-BR currency text can hold a no-break space (U+00A0) after "R$", and turning it into a
     * plain space lets the expected strings be typed normally.
     */
    private fun plain(text: String) = text.replace('\u00A0', ' ')

    /**
     * The argument must be JSON object text; "{}" gives a store whose settings have nothing set.
     */
    private fun store(settings: String): Store = Gson().fromJson("{\"settings\":$settings}", Store::class.java)

    /**
     * A delivery address (izTakeout = 0) with a fixed fee of the given amount; the takeout case
     * below flips izTakeout to 1 on the result.
     */
    private fun deliveryTo(fee: Double) = Address(izTakeout = 0,
            deliveryFee = Gson().fromJson("{\"price\":$fee,\"price_type\":\"FIXED\"}", DeliveryFee::class.java))

    @Test
    fun totalTakesTheDiscountsInOrderThenAddsTheDeliveryFee() {
        val cart = Cart(subtotalPrice = 50.0,
                voucher = Voucher(value = 10.0, isPercent = true, applied = true),
                userLoyalty = UserLoyalty(benefitType = "fixed_value", benefitValue = "3", isApplied = true))

        // With the last argument true, the 5.0 in discount_for_cash_payment shows up as
        // payment_method_discount.
        val totals = CartUtil.calculateTotals(cart, deliveryTo(7.0), store("{\"discount_for_cash_payment\":5.0}"), true)

        assertEquals(5.0, totals["voucher_discount"]!!, 0.001)
        assertEquals(3.0, totals["loyalty_discount"]!!, 0.001)
        // 5% of what is left after the other discounts: 50 - 5 - 3 = 42
        assertEquals(2.1, totals["payment_method_discount"]!!, 0.001)
        // 50 - 5 (10% voucher) - 3 (loyalty) - 2.1 = 39.9, before delivery.
        assertEquals(39.9, totals["total_with_discount"]!!, 0.001)
        // 39.9 + 7.0 delivery = 46.9.
        assertEquals(46.9, totals["total"]!!, 0.001)
        assertEquals("R$ 46,90", plain(totals["total"].formatPrice(context)))
    }

    @Test
    fun deliveryIsFreeFromTheMinimumSubtotalAndForTakeout() {
        val settings = store("{\"free_delivery_minimum_order\":40.0}")

        // A subtotal exactly at the 40.0 minimum already delivers free; 39.99 just below it pays
        // the 7.0.
        assertEquals(0.0, CartUtil.calculateTotals(Cart(subtotalPrice = 40.0), deliveryTo(7.0), settings, false)["delivery_fee"]!!, 0.001)
        assertEquals(7.0, CartUtil.calculateTotals(Cart(subtotalPrice = 39.99), deliveryTo(7.0), settings, false)["delivery_fee"]!!, 0.001)
        val takeout = deliveryTo(7.0).apply { izTakeout = 1 }
        // The total equals the 10.0 subtotal even though the address still carries a 7.0 fee, so
        // takeout adds no fee.
        assertEquals(10.0, CartUtil.calculateTotals(Cart(subtotalPrice = 10.0), takeout, settings, false)["total"]!!, 0.001)
    }

    @Test
    fun surchargeWindowAcrossMidnightHoldsAlsoBeforeItsEnd() {
        // From two minutes ahead to one minute ahead: the window runs through midnight and now is
        // in its part after midnight.
        val clock = java.text.SimpleDateFormat("HH:mm", java.util.Locale.US)
        // Clock time n minutes from now, as HH:mm. A start of now+2 and an end of now+1 make the
        // window cover the whole day except the minute between them.
        fun inMinutes(minutes: Int) = clock.format(Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }.time)
        val fee = Gson().fromJson("{\"price\":5.0,\"price_type\":\"FIXED\",\"dynamic_price_value\":2.0," +
                "\"dynamic_price_start\":\"${inMinutes(2)}\",\"dynamic_price_end\":\"${inMinutes(1)}\"}", DeliveryFee::class.java)

        // 7.0 is the 5.0 base price plus the 2.0 dynamic_price_value, so the surcharge counted.
        assertEquals(7.0, fee.calculateFee(30.0), 0.001)
    }

    @Test
    fun discountsLargerThanTheOrderLeaveOnlyTheDeliveryFee() {
        val cart = Cart(subtotalPrice = 20.0,
                voucher = Voucher(value = 15.0, isFixed = true, applied = true),
                memberGetMember = Voucher(value = 10.0, isFixed = true, applied = true))

        // The 15 + 10 of fixed discounts exceeds the 20.0 subtotal.
        val totals = CartUtil.calculateTotals(cart, deliveryTo(6.5), store("{}"), false)

        // The discounted total stops at 0 rather than going to -5, and the delivery fee is still
        // added on top.
        assertEquals(0.0, totals["total_with_discount"]!!, 0.001)
        assertEquals(6.5, totals["total"]!!, 0.001)
    }

    @Test
    fun pricesAndVoucherValuesAsShown() {
        // pt-BR groups thousands with a dot and uses a comma for decimals.
        assertEquals("R$ 1.234,50", plain(1234.5.formatCurrency(context)))
        // A null price is shown as zero, not as empty text.
        assertEquals("R$ 0,00", plain((null as Double?).formatPrice(context)))
        // A percent voucher shows its value without decimals, while a fixed one shows as currency,
        // and a custom one shows valueText whatever its value.
        assertEquals("15%", Voucher(value = 15.0, isPercent = true).getDisplayValue(context))
        assertEquals("R$ 10,00", plain(Voucher(value = 10.0, isFixed = true).getDisplayValue(context)))
        assertEquals("Free dessert", Voucher(value = 0.0, isCustom = true, valueText = "Free dessert").getDisplayValue(context))
    }

    @Test
    fun datesBetweenStorageServerAndScreen() {
        // The time part of the ISO string is dropped, and the day-month-year order follows.
        assertEquals("31/05/2020", DateHelper.formatIsoDateString("2020-05-31T10:00"))
        // what the birthday field shows goes back to storage format unchanged
        assertEquals("07/03/1990", DateHelper.parseLocalDate(context, DateHelper.toDisplayFormat("07/03/1990")))
        // a 0-based month out of range is shown as December
        assertEquals("05/12/1990", DateHelper.parseLocalDate(context, DateHelper.formatDateParts(context, 1990, 12, 5)))

        // set() leaves seconds and milliseconds from now in place, and the clones copy them, so
        // start, day and end differ only in the hour (11, 13:30, 15).
        val day = Calendar.getInstance().apply { set(2021, Calendar.JANUARY, 9, 13, 30) }
        assertEquals("2021-01-09", DateHelper.formatCalendarDate(day))
        val start = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 11) }
        val end = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 15) }
        assertTrue(day.isBetween(start, end))
        // The end bound counts as inside the range.
        assertTrue(end.isBetween(start, end))
        // 11:00 falls before the 13:30 start, so it is outside.
        assertFalse(start.isBetween(day, end))
    }

    @Test
    fun appVersionsCompareByNumberPerPart() {
        // Parts compare as numbers: 10 > 9 here, and 1.9.9 < 1.10 below, the opposite of a text
        // comparison.
        assertTrue("1.10.0".isVersionAtLeast("1.9"))
        assertTrue("2.0".isVersionAtLeast("2"))
        // A suffix after the numbers does not lower the version.
        assertTrue("3.2-beta".isVersionAtLeast("3.2"))
        // The extra ".1" makes 2.0.1 the higher version, so a version with fewer parts does not
        // reach it.
        assertFalse("2.0".isVersionAtLeast("2.0.1"))
        assertFalse("1.9.9".isVersionAtLeast("1.10"))
    }
}
