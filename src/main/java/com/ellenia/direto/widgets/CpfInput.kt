/*
 * Reformats its own text after every edit by passing it through TextHelper.formatCpf and writing
 * the result back.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.support.design.widget.TextInputEditText
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.ellenia.direto.utils.TextHelper

/**
 * Text field for a CPF, shown as ###.###.###-## while the user types.
 */
class CpfInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                         defStyleAttr: Int = android.R.attr.editTextStyle) :
        TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * True while applyMask runs its own setText, which fires afterTextChanged again; the early
     * return stops that nested call.
     */
    private var masking = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyMask()
            }
        })
    }

    /**
     * Formats the current text as a CPF and puts the cursor at its end.
     */
    fun applyMask() {
        if (masking) return
        val current = text?.toString() ?: ""
        val masked = TextHelper.formatCpf(current)
        // Writing only when the text differs also ends the cycle once the text is already masked.
        if (masked != current) {
            masking = true
            setText(masked)
            // Moving the cursor to the end means an edit in the middle of the number continues
            // from the end.
            setSelection(masked.length)
            masking = false
        }
    }
}
