package com.ellenia.direto

import android.os.Looper
import com.ellenia.direto.model.remote.RemoteConfig
import com.ellenia.hotCrocPizza.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * RemoteConfig turns developer mode off and reads the defaults from R.xml.remote_config_defaults
 * once, recording the resource as applied for the firebase namespace.
 */
@RunWith(RobolectricTestRunner::class)
class LibsRemoteConfigTest {

    @Test
    fun defaultsResourceIsReadAndRecordedForTheFirebaseNamespace() {
        val config = RemoteConfig().configObservable.toBlocking().first()

        val end = System.currentTimeMillis() + 10000
        while (config.c.c["configns:firebase"] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val applied = config.c.c["configns:firebase"]
        assertTrue("defaults were not applied", applied != null)
        assertEquals(R.xml.remote_config_defaults, applied!!.a)
        assertEquals(config.c.b, applied.b)
        assertFalse(config.c.d)
    }
}
