/*
 * Runnable that clears member-get-member state on the view: it unchecks the radio, hides and
 * empties the discount, then recomputes totals.
 */
package com.ellenia.direto.presenters

import android.view.View

internal class RemoveMemberGetMemberViewUpdate(val action: RemoveMemberGetMemberAction) : Runnable {

    override fun run() {
        action.presenter.view.mMgmRadio!!.isChecked = false
        action.presenter.view.mMemberGetMemberDiscountContainer!!.visibility = View.GONE
        action.presenter.view.mMemberGetMemberDiscount!!.text = ""
        action.presenter.view.refreshTotals()
    }
}
