/*
 * A dialog click handler that only dismisses the dialog, whichever button is pressed.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

internal class ReviewOrderFragmentShowStoreIsClosedModal1 : DialogInterface.OnClickListener {
	public override fun onClick(dialog:DialogInterface, which:Int) {
		dialog.dismiss()
	}
}
