/*
 * A posted runnable that briefly highlights one category row. It sets a fresh yellow_to_white
 * transition drawable as the row content's background and runs it over 700 ms.
 */
package com.ellenia.direto.fragments

import android.graphics.drawable.TransitionDrawable
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.view.View
import com.ellenia.hotCrocPizza.R

internal class FlashCategoryAtPositionRunnable(private val fragment: StoreFragment, private val position: Int) : Runnable {

    override fun run() {
        // The runnable fires later, so it must check that the fragment still exists before
        // touching views.
        if (!fragment.isFragmentAlive()) return

        // A row that is off screen or not yet laid out has no view, and then nothing flashes.
        val view = fragment.linearLayoutManager!!.findViewByPosition(position) ?: return
        val content = view.findViewById<View>(R.id.menu_category_content) ?: return
        ViewCompat.setBackground(content, ResourcesCompat.getDrawable(fragment.resources, R.drawable.yellow_to_white, fragment.appCompatActivity.theme))
        val background = content.background as TransitionDrawable
        background.startTransition(700)
    }
}
