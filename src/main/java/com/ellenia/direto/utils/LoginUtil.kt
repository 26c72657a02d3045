/*
 * Treats the user as logged in when a non-empty token is stored.
 */
package com.ellenia.direto.utils

import com.ellenia.direto.base.AppPreferences

object LoginUtil {

    fun isLoggedIn(): Boolean {
        return AppPreferences.getInstance().getString("token", "").isNotEmpty()
    }
}
