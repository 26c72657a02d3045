/*
 * Closes the dialog, then asks the fragment to check again whether the store is open. The given
 * callback runs only when the answer is true, so false and null both count as closed.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import com.ellenia.direto.utils.OnNextSubscriber

class ClosedStoreConfirmListener(private val fragment: StoreFragment, private val onStoreIsOpen: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        fragment.checkStoreOpenStatus(object : OnNextSubscriber<Boolean?>() {
            override fun onNext(isOpen: Boolean?) {
                if (isOpen == true) {
                    onStoreIsOpen()
                }
            }
        })
    }
}
