package com.ellenia.direto

import android.os.Looper
import com.ellenia.hotCrocPizza.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start turns remote config's developer mode off and sets its defaults from
 * R.xml.remote_config_defaults for the firebase namespace.
 */
@RunWith(RobolectricTestRunner::class)
class LibsRemoteConfigTest {

    @Test
    fun theAppsStartSetsTheDefaults() {
        val config = FirebaseRemoteConfig.a()

        val end = System.currentTimeMillis() + 10000
        // Polls up to 10 s, idling the main looper, until the entry keyed "configns:firebase"
        // exists, since the app's start does not finish before the test runs.
        while (config.c.c["configns:firebase"] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After a timeout the entry is still null and this fails.
        assertEquals(R.xml.remote_config_defaults, config.c.c["configns:firebase"]?.a)
        assertFalse(config.c.d)
    }
}
