/*
 * A click handler that removes one cart line. It takes the fragment's presenter as a
 * ReviewOrderPresenter and asks its cart repository to remove the captured ItemWithProperties from
 * the presenter's cart.
 */
package com.ellenia.direto.fragments

import android.view.View
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.presenters.ReviewOrderPresenter

internal class ReviewOrderFragmentOnItemDeleted1(`this$0`:ReviewOrderFragment,
		`$properties`:ItemWithProperties) : View.OnClickListener {
	private final val `this$0`:ReviewOrderFragment
	private final val `$properties`:ItemWithProperties

	init {
		this.`this$0` = `this$0`
		this.`$properties` = `$properties`
	}

	public override fun onClick(view:View) {
		val presenter:ReviewOrderPresenter = `this$0`.getPresenter() as ReviewOrderPresenter
		// The !! throws if the presenter holds no cart when the click arrives.
		presenter.cartRepository.removeItem(presenter.cart!!, `$properties`, null)
	}
}
