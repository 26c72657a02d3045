/*
 * A menu action that puts the plain notifications icon back on the notifications entry. The
 * fragment must be attached, because its activity is asserted non-null.
 */
package com.ellenia.direto.fragments

import android.support.v4.content.ContextCompat
import android.view.Menu
import com.ellenia.hotCrocPizza.R

internal class HideUnreadNotificationBadgeAction(private val fragment: StoreFragment) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        menu.findItem(R.id.notifications)?.icon = ContextCompat.getDrawable(fragment.activity!!, R.drawable.ic_notifications)
    }
}
