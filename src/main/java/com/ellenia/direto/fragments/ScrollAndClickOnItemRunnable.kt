/*
 * The delayed second step of scroll-and-click. If the fragment is alive and the row at the
 * position shows menu_item_content, the subscriber's item goes to the presenter's click handler.
 */
package com.ellenia.direto.fragments

import android.view.View
import com.ellenia.hotCrocPizza.R

internal class ScrollAndClickOnItemRunnable(private val subscriber: ScrollAndClickOnItemSubscriber, private val position: Int) : Runnable {

    override fun run() {
        if (!subscriber.fragment.isFragmentAlive()) return

        val linearLayoutManager = subscriber.fragment.linearLayoutManager!!
        val view = linearLayoutManager.findViewByPosition(position) ?: return
        // The content view is only checked to exist, which confirms the row has been laid out.
        view.findViewById<View>(R.id.menu_item_content) ?: return
        subscriber.fragment.presenter.onMenuItemClick(subscriber.item)
    }
}
