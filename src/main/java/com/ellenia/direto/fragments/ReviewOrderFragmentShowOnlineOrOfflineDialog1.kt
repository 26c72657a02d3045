/*
 * A click handler for a button in the review-order dialog. It stores payment preference 1 on the
 * fragment, dismisses the dialog, then calls sendOrder.
 */
package com.ellenia.direto.fragments

import android.support.v7.app.AlertDialog
import android.view.View

internal class ReviewOrderFragmentShowOnlineOrOfflineDialog1(`this$0`:ReviewOrderFragment,
		`$reviewOrderDialog`:AlertDialog) : View.OnClickListener {
	private final val `this$0`:ReviewOrderFragment
	private final val `$reviewOrderDialog`:AlertDialog

	init {
		this.`this$0` = `this$0`
		this.`$reviewOrderDialog` = `$reviewOrderDialog`
	}

	public override fun onClick(v:View) {
		// The preference is set before sendOrder runs, so it is already in place by then. The
		// sibling handler stores 2 instead.
		`this$0`.mPaymentPreference = 1
		`$reviewOrderDialog`.dismiss()
		`this$0`.sendOrder()
	}
}
