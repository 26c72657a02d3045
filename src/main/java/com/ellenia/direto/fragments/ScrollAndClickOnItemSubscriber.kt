/*
 * Scrolls the menu to a given item and then opens it. It runs at most once, because it
 * unsubscribes on the first emission. The open step is posted to ScrollAndClickOnItemRunnable so
 * that it runs after the scroll.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.OnNextSubscriber

class ScrollAndClickOnItemSubscriber(val fragment: StoreFragment, val item: Item) : OnNextSubscriber<Any>() {

    override fun onNext(`object`: Any) {
        unsubscribe()
        if (!fragment.isFragmentAlive()) return

        var position = -1
        val rows = fragment.menuAdapter!!.rows
        for (i in rows.indices) {
            val row = rows[i]
            // Item rows have view type 2 and are matched by id. The first match wins, and -1 means
            // the item is absent, in which case nothing scrolls or clicks.
            if (row is MenuAdapter.AdapterItem && row.viewType == 2 && row.item != null) {
                if (row.item!!.id == this.item.id) {
                    position = i
                    break
                }
            }
        }

        if (position != -1) {
            val linearLayoutManager = fragment.linearLayoutManager!!
            var offset = 0
            // The offset is the action bar height. With a 56 px bar, for example, the row's top
            // lands 56 px below the list top instead of under the bar.
            if (fragment.appCompatActivity.supportActionBar != null) {
                offset = fragment.appCompatActivity.supportActionBar!!.height
            }
            linearLayoutManager.scrollToPositionWithOffset(position, offset)
            // The 300 ms delay gives the layout time to place the row before the runnable looks it
            // up.
            fragment.mRecyclerView!!.postDelayed(ScrollAndClickOnItemRunnable(this, position), 300L)
        }
    }
}
