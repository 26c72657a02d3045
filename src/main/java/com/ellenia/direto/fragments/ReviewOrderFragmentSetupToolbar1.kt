package com.ellenia.direto.fragments

import com.ellenia.hotCrocPizza.R

/**
 * Sets the toolbar title and installs the toolbar as the activity's action bar.
 */
internal class ReviewOrderFragmentSetupToolbar1(`this$0`:ReviewOrderFragment) : () -> Unit {
	private final val `this$0`:ReviewOrderFragment

	init {
		this.`this$0` = `this$0`
	}

	public override fun invoke() {
		// The title is skipped when there is no toolbar, and the action bar is then set to null.
		`this$0`.mToolBar?.setTitle(`this$0`.resources.getString(R.string.review_order_fragment_title))
		// As a page of the store screen it leaves the action bar to the page that is shown.
		if (`this$0`.userVisibleHint) (`this$0`.getAppCompatActivity()).setSupportActionBar(`this$0`.mToolBar)
	}
}
