/*
 * A menu action that hides the about_us entry when the menu has one.
 */
package com.ellenia.direto.fragments

import android.view.Menu
import com.ellenia.hotCrocPizza.R

object HideNavigationAboutUsAction : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        menu.findItem(R.id.about_us)?.isVisible = false
    }
}
