/*
 * Receives broadcasts for the ReviewOrderFragment it holds. On each broadcast it reads that
 * fragment's presenter as a ReviewOrderPresenterInterface, and a presenter of any other type makes
 * the cast throw ClassCastException.
 */
package com.ellenia.direto.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface

internal class ReviewOrderFragmentOnRegisterLoginBroadcast1(`this$0`:ReviewOrderFragment) :
		BroadcastReceiver() {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun onReceive(context:Context, intent:Intent) {
		// Only the presenter type check is left in this receiver
		`this$0`.getPresenter() as ReviewOrderPresenterInterface
	}
}
