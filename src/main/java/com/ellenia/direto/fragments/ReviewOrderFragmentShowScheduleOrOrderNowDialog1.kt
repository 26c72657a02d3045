/*
 * A dialog click handler that dismisses the dialog and calls the presenter's selectOrderNow. It
 * passes a ReviewOrderPresenterOnSelectOrderNow1 built from that presenter and the fragment's
 * store id.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.presenters.ReviewOrderPresenterOnSelectOrderNow1

internal class ReviewOrderFragmentShowScheduleOrOrderNowDialog1(`this$0`:ReviewOrderFragment) :
		DialogInterface.OnClickListener {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun onClick(dialog:DialogInterface, which:Int) {
		dialog.dismiss()
		val presenter:ReviewOrderPresenter = `this$0`.getPresenter() as ReviewOrderPresenter
		// The store id is read when the click happens, not when the handler is created, so later
		// changes to mStoreId are picked up.
		val storeId:Long = `this$0`.mStoreId
		presenter.selectOrderNow(ReviewOrderPresenterOnSelectOrderNow1(presenter,
				storeId))
	}
}
