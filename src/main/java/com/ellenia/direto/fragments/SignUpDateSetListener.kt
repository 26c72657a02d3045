/*
 * Writes the date picked in a DatePickerDialog into the sign-up fragment's birthday view,
 * formatted by DateHelper.
 */
package com.ellenia.direto.fragments

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.ellenia.direto.utils.DateHelper

internal class SignUpDateSetListener(private val fragment: SignUpFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The !! throws if mBirthday is still null when the dialog reports a date; the month it
        // passes on counts from zero.
        fragment.mBirthday!!.text =
            DateHelper.formatDateParts(fragment.requireActivity(), year, month, dayOfMonth)
    }
}
