/*
 * A subscriber that shows each emitted value in the fragment's order info view. A value that is
 * not Spanned, or a null view, makes it throw.
 */
package com.ellenia.direto.fragments

import android.text.Spanned
import com.ellenia.direto.utils.OnNextSubscriber

internal class ReviewOrderFragmentShowOrderInfo2(`this$0`:ReviewOrderFragment) : OnNextSubscriber<Any>() {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun onNext(spannedNotNullable:Any) {
		val spanned:Spanned = spannedNotNullable as Spanned
		`this$0`.mOrderInfoView!!.setText(spanned)
	}
}
