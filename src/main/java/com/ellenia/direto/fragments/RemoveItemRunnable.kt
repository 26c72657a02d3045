/*
 * Deletes one adapter entry: it finds the cart item whose uid equals the entry's id, passes it to
 * the parent ReviewOrderFragment, and then closes the sheet.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.adapters.EditCartAdapter

import timber.log.Timber

class RemoveItemRunnable(private val fragment: EditCartFragment,
                         private val item: EditCartAdapter.EditCartItem): Runnable {
    override fun run() {
        // cart must be non-null here, and a null item list deletes nothing. Only the first match
        // is handled, and if nothing matches the sheet stays open.
        fragment.cart!!.items.orEmpty().forEach {
            if(it.item.uid == item.id) {
                val f = fragment.parentFragment

                if (f is ReviewOrderFragment) {
                    f.onItemDeleted(it)
                } else {
                    val msg = "User tried to delete an item, but parent fragment was not ReviewOrderFragment"
                    Timber.e(Throwable(), msg)
                }

                fragment.dismiss()
                return
            }
        }
    }
}
