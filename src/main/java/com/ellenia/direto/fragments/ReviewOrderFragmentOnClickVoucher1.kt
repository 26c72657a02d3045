/*
 * Keeps the soft keyboard open for an AlertDialog. Whenever the watched view gains focus, the
 * dialog window's input mode is set to always visible; losing focus changes nothing.
 */
package com.ellenia.direto.fragments

import android.support.v7.app.AlertDialog
import android.view.View
import android.view.WindowManager

internal class ReviewOrderFragmentOnClickVoucher1(`$dialog`:AlertDialog) :
		View.OnFocusChangeListener {
	private final val `$dialog`:AlertDialog

	init {
		this.`$dialog` = `$dialog`
	}

	public override fun onFocusChange(v:View, hasFocus:Boolean) {
		if (hasFocus) {
			// The !! throws if the dialog has no window.
			`$dialog`.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		}
	}
}
