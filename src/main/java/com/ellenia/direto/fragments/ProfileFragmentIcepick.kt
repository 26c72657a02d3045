/*
 * Writes ProfileFragment's quickToken and storeId into a Bundle and reads them back, chaining to
 * the superclass bundler. Save calls the superclass before these fields, and restore calls it
 * after them.
 */
package com.ellenia.direto.fragments

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

open class `ProfileFragment$$Icepick`<T: ProfileFragment> : `ToolBarWebViewFragment$$Icepick`<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>?>()
        private val H = Injector.Helper("com.ellenia.direto.fragments.ProfileFragment\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle leaves both fields at their current values.
        if (state == null) {
            return
        }
        target.quickToken = H.getString(state, "quickToken")
        target.storeId = H.getLong(state, "storeId")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "quickToken", target.quickToken)
        H.putLong(state, "storeId", target.storeId)
    }
}
