/*
 * Asserts the pass and fail results of ValidationUtil's static checks. Each accepted value is
 * paired with one that differs by a single detail, such as a digit, a date, a letter case or one
 * character of length. The checks take strings, numbers, null and a PaymentOrder directly, so no
 * view or activity is involved.
 */
package com.ellenia.direto.base

import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.utils.ValidationUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The checks behind the sign-up, second-step, address, payment and item option forms.
 */
@RunWith(RobolectricTestRunner::class)
class BaseValidationUtilTest {

    @Test
    fun cpfIsCheckedByItsCheckDigitsWithOrWithoutTheMask() {
        // The same CPF passes with its punctuation and without it, so the mask plays no part in
        // the check.
        assertTrue(ValidationUtil.isValidCpf("529.982.247-25"))
        assertTrue(ValidationUtil.isValidCpf("52998224725"))
        // one check digit off
        assertFalse(ValidationUtil.isValidCpf("529.982.247-24"))
        // the other check digit off
        assertFalse(ValidationUtil.isValidCpf("529.982.247-26"))
        // a digit short, letters, and one repeated digit (which passes the digit arithmetic)
        assertFalse(ValidationUtil.isValidCpf("529.982.247-2"))
        assertFalse(ValidationUtil.isValidCpf("529.982.24a-25"))
        assertFalse(ValidationUtil.isValidCpf("111.111.111-11"))
        // Null is rejected rather than throwing.
        assertFalse(ValidationUtil.isValidCpf(null))
    }

    @Test
    fun birthDateMustBeARealPastDateInStorageFormat() {
        // 2000 is a leap year, so 29 February exists. 2001 is not a leap year, and April has only
        // 30 days, so the next two dates are rejected rather than rolled forward.
        assertTrue(ValidationUtil.isValidDate("29/02/2000"))
        assertFalse(ValidationUtil.isValidDate("29/02/2001"))
        assertFalse(ValidationUtil.isValidDate("31/04/1990"))
        // the display format of another locale is not the storage format
        assertFalse(ValidationUtil.isValidDate("1990-04-30"))
        // An empty string is rejected.
        assertFalse(ValidationUtil.isValidDate(""))
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Tomorrow, in the same day/month/year form, is a real date but lies in the future, so the
        // past-date rule fails it; the value follows the device clock.
        assertFalse(ValidationUtil.isValidDate(SimpleDateFormat("dd/MM/yyyy").format(tomorrow.time)))
    }

    @Test
    fun contactFieldsOfTheForms() {
        assertTrue(ValidationUtil.isValidEmail("ana@example.com"))
        assertFalse(ValidationUtil.isValidEmail("ana@"))
        assertFalse(ValidationUtil.isValidEmail(null))
        // area code plus 8 (landline) or 9 (mobile) digits, separators aside
        assertTrue(ValidationUtil.isValidPhone("(11) 3456-7890"))
        assertTrue(ValidationUtil.isValidPhone("(11) 93456-7890"))
        assertFalse(ValidationUtil.isValidPhone("93456-7890"))
        // "secret" has exactly six characters and passes, while the five characters of "short"
        // fail, so the bound is inclusive.
        assertTrue(ValidationUtil.isAtLeastSixChars("secret"))
        assertFalse(ValidationUtil.isAtLeastSixChars("short"))
        assertTrue(ValidationUtil.isEqual("secret", "secret"))
        // The comparison is case-sensitive.
        assertFalse(ValidationUtil.isEqual("secret", "Secret"))
        // A string of spaces counts as blank, just as null does.
        assertFalse(ValidationUtil.isNonBlank("   "))
        assertFalse(ValidationUtil.isNonBlank(null))
        // Nine characters pass and exactly five fail, so the length must be strictly above five.
        assertTrue(ValidationUtil.isLongerThanFive("01310-100"))
        assertFalse(ValidationUtil.isLongerThanFive("01310"))
    }

    @Test
    fun comboChoicesFitTheirRange() {
        // exact count
        assertTrue(ValidationUtil.isInRange(2, 2, 2))
        // Arguments read as minimum, maximum and chosen count: with both bounds at 2, a choice of
        // 3 fails.
        assertFalse(ValidationUtil.isInRange(2, 2, 3))
        // max 0 reads as "at least min", min 0 as "no more than max"
        assertTrue(ValidationUtil.isInRange(2, 0, 7))
        assertFalse(ValidationUtil.isInRange(2, 0, 1))
        assertTrue(ValidationUtil.isInRange(0, 3, 0))
        assertFalse(ValidationUtil.isInRange(0, 3, 4))
        // With both bounds set, 1 to 3 accepts 3 and rejects 0, so a zero count passes only when
        // the minimum is 0.
        assertTrue(ValidationUtil.isInRange(1, 3, 3))
        assertFalse(ValidationUtil.isInRange(1, 3, 0))
    }

    @Test
    fun paymentNeedsAMethodAndEnoughCashForTheChange() {
        val order = PaymentOrder()
        // A new PaymentOrder has no id, which counts as no method chosen; once id is 3 it counts
        // as chosen.
        assertFalse(ValidationUtil.isPaymentSelected(order))
        order.id = 3L
        assertTrue(ValidationUtil.isPaymentSelected(order))

        // The first argument is the amount owed and the second the cash given: more or equal
        // passes, less fails, and null cash fails.
        assertTrue(ValidationUtil.isAtLeast(42.5, 50.0))
        assertTrue(ValidationUtil.isAtLeast(42.5, 42.5))
        assertFalse(ValidationUtil.isAtLeast(42.5, 40.0))
        assertFalse(ValidationUtil.isAtLeast(42.5, null))
    }
}
