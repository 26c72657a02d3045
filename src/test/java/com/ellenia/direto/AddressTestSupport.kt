package com.ellenia.direto

import com.ellenia.direto.base.AppPreferences

/**
 * Steps shared by the address and store-chooser tests.
 */
object AddressTestSupport {

    /**
     * AppPreferences keeps the preferences of the application it was first asked in; each test runs
     * with a new application, so the tests start from that application's (empty) preferences.
     */
    fun freshPreferences() {
        val instance = AppPreferences::class.java.getDeclaredField("instance")
        instance.isAccessible = true
        // Only the field is cleared. The next getInstance call builds the instance for the
        // application then running.
        instance.set(null, null)
    }
}
