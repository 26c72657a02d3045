/*
 * A callback for a tapped upsell item. It starts the intent that IntentsFactory builds for that
 * item, and requireActivity throws if the fragment is detached.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Item

internal class ReviewOrderFragmentShowUpsellItems1(`this$0`:ReviewOrderFragment) : (Item) -> Unit {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun invoke(item:Item) {
		`this$0`.startActivity(IntentsFactory.getItemIntent(`this$0`.requireActivity(),
				item))
	}
}
