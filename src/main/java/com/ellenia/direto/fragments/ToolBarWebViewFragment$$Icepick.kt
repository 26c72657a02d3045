/*
 * Saves and restores the title and url fields of a ToolBarWebViewFragment through a Bundle under
 * the keys "title" and "url", chaining to the base fragment's state handler; save writes the base
 * state first.
 */
package com.ellenia.direto.fragments

import android.os.Bundle

import com.ellenia.direto.base.`BaseFragment$$Icepick`

import icepick.Bundler
import icepick.Injector

open class `ToolBarWebViewFragment$$Icepick`<T : ToolBarWebViewFragment> : `BaseFragment$$Icepick`<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>?>()
        private val H = Injector.Helper("com.ellenia.direto.fragments.ToolBarWebViewFragment\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // With no saved Bundle the fields keep their current values, and the base class restores
        // nothing either.
        if (state == null) {
            return
        }
        target.title = H.getString(state, "title")
        target.url = H.getString(state, "url")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "title", target.title)
        H.putString(state, "url", target.url)
    }
}
