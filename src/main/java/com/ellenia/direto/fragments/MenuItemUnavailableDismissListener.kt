/*
 * Dismisses the item-unavailable dialog and does nothing else.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

object MenuItemUnavailableDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
