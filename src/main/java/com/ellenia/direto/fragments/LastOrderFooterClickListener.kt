/*
 * Toggles the fragment's bottom sheet. An expanded sheet collapses, and any other state expands
 * it. bottomSheetBehavior must be set before the first click.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.BottomSheetBehavior
import android.view.View

internal class LastOrderFooterClickListener(private val fragment: StoreFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }

        fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
