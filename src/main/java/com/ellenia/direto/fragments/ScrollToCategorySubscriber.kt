/*
 * Scrolls the menu to a given category's header and flashes it. It runs at most once, because it
 * unsubscribes on the first emission. It returns early if the fragment has gone.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.utils.OnNextSubscriber

class ScrollToCategorySubscriber(private val fragment: StoreFragment, private val category: Category) : OnNextSubscriber<Any>() {

    override fun onNext(`object`: Any) {
        unsubscribe()
        if (!fragment.isFragmentAlive()) {
            return
        }

        var position = -1
        val rows = fragment.menuAdapter!!.rows
        for (i in rows.indices) {
            val row = rows[i]
            // Category header rows have view type 1 and are matched by category id. The first
            // match wins, and -1 means the category is absent, in which case nothing scrolls or
            // flashes.
            if (row is MenuAdapter.AdapterItem && row.viewType == 1 && row.category != null) {
                if (row.category!!.id == this.category.id) {
                    position = i
                    break
                }
            }
        }

        if (position != -1) {
            val linearLayoutManager = fragment.linearLayoutManager!!
            var offset = 0
            // The offset is the action bar height, so the header sits just below the bar. Without
            // an action bar the offset is 0.
            if (fragment.appCompatActivity.supportActionBar != null) {
                offset = fragment.appCompatActivity.supportActionBar!!.height
            }

            linearLayoutManager.scrollToPositionWithOffset(position, offset)
            fragment.flashCategoryAtPosition(position)
        }
    }
}
