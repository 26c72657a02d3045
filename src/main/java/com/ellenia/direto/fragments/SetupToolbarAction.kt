/*
 * Installs the fragment's toolbar as the activity's action bar, shows it and refreshes its state.
 * It then sends a zero-distance scroll so the scroll listener runs once without moving the list.
 */
package com.ellenia.direto.fragments

internal class SetupToolbarAction(private val fragment: StoreFragment) : () -> Unit {

    override fun invoke() {
        fragment.appCompatActivity.setSupportActionBar(fragment.mToolbar)
        val actionBar = fragment.appCompatActivity.supportActionBar
        actionBar?.show()
        fragment.refreshToolbarState()
        fragment.scrollListener?.onScrolled(fragment.mRecyclerView!!, 0, 0)
    }
}
