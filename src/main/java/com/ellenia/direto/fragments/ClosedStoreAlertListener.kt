/*
 * Dismisses the closed-store alert on any button press and does nothing else.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

object ClosedStoreAlertListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
