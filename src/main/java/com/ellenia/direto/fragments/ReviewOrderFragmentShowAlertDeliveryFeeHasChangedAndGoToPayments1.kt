/*
 * A dialog click handler that, whichever button was pressed, sends the user on to payments through
 * the fragment's goToPayments.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

internal class ReviewOrderFragmentShowAlertDeliveryFeeHasChangedAndGoToPayments1(`this$0`:ReviewOrderFragment) :
		DialogInterface.OnClickListener {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun onClick(dialog:DialogInterface, which:Int) {
		`this$0`.goToPayments()
	}
}
