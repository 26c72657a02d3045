/*
 * A dialog click handler that first dismisses the dialog and then goes on with the order through
 * the fragment's proceedWithOrder, for any button.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

internal class ReviewOrderFragmentShowPreScheduleDialog1(`this$0`:ReviewOrderFragment) :
		DialogInterface.OnClickListener {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun onClick(dialog:DialogInterface, which:Int) {
		dialog.dismiss()
		`this$0`.proceedWithOrder()
	}
}
