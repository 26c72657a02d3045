/*
 * Lets a checked radio button be unchecked by tapping it again.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet

/**
 * Radio button that a second tap unchecks.
 */
class ToggleableRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatRadioButton(context, attrs) {

    /**
     * Flips the state both ways, where the platform RadioButton only ever checks on toggle.
     */
    override fun toggle() {
        isChecked = !isChecked
    }
}
