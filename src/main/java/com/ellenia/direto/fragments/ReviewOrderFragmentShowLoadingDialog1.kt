/*
 * A dismiss listener that stops the presenter's pending work when the loading dialog closes. It
 * unsubscribes the presenter's subscription and then sets the presenter's dialogDismissed flag.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import com.ellenia.direto.presenters.ReviewOrderPresenter

internal class ReviewOrderFragmentShowLoadingDialog1(`this$0`:ReviewOrderFragment) :
		DialogInterface.OnDismissListener {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun onDismiss(dialogInterface:DialogInterface) {
		val presenter:ReviewOrderPresenter = `this$0`.getPresenter() as ReviewOrderPresenter
		// The null and isUnsubscribed checks skip a missing or finished subscription. The flag
		// below is set in every case.
		if (presenter.subscription != null && !presenter.subscription!!.isUnsubscribed()) {
			presenter.subscription!!.unsubscribe()
		}
		presenter.dialogDismissed = true
	}
}
