package com.ellenia.direto

import android.os.Looper
import android.util.Log
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration
import com.cookpad.puree.storage.PureeSQLiteStorage
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.loggly.BufferedLogglyTree
import com.ellenia.hotCrocPizza.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.DeliveryServer
import timber.log.Timber

/**
 * The app's logs through BufferedLogglyTree: INFO and higher are buffered and sent to the log
 * receiver (the server stand-in, at the loggly_url setting) in batches, with the app's tags; a
 * batch that could not be sent stays buffered and goes out with a later flush.
 */
@RunWith(RobolectricTestRunner::class)
class LibsLogglyTest {
    /**
     * Null until a test starts the receiver; the second test starts it only after its first send
     * has failed, so tearDown's stop is null-safe.
     */
    private var server: DeliveryServer? = null

    @Before
    fun setUp() {
        // Removes any tree planted before, so only the tree this test plants gets the logs.
        Timber.uprootAll()
    }

    @After
    fun tearDown() {
        Timber.uprootAll()
        // a configuration without outputs stops the tree's executor, so nothing of this test runs later
        Puree.a(PureeConfiguration(app(), Gson(), HashMap(), PureeSQLiteStorage(app()), PureeConfiguration.a()))
        server?.stop()
    }

    private fun app() = DeliveryApplication.getInstance()

    /** Flushes the buffered logs until the condition holds; send results come back on the main looper. */
    private fun flushUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        // A wall-clock deadline (15 s by default), not looper time, since the sends run off the
        // main thread.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Idled on both sides of the sleep: a send result posted to the main looper during the
            // sleep only runs on the second idle.
            shadowOf(Looper.getMainLooper()).idle()
            Puree.a()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
        }
        // Checks once more after the deadline so a timeout fails with this message instead of
        // returning quietly.
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun infoAndHigherLogsReachTheReceiverWithTheAppTags() {
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        Timber.plant(BufferedLogglyTree(app(), "test-token"))

        // DEBUG is below INFO: this line is never sent, which is why exactly two records are
        // expected.
        Timber.d("cart opened")
        Timber.i("order sent")
        Timber.w(IllegalStateException("card refused"), "payment failed")
        flushUntil { server!!.loggly().records().size >= 2 }

        val records = server!!.loggly().records()
        // Still two after the wait: the debug line did not arrive late.
        assertEquals(2, records.size)
        val version = app().packageManager.getPackageInfo(app().packageName, 0).versionName
        for (record in records) {
            assertEquals("test-token", record.token)
            assertEquals("android,app-v$version,brand-" + app().getString(R.string.BRAND), record.tags)
        }
        // Records come in logging order, INFO first and WARN second.
        val info = JsonParser().parse(records[0].line).asJsonObject
        assertEquals(Log.INFO, info.get("level").asInt)
        assertEquals("order sent", info.get("message").asString)
        // A log without a throwable carries an empty exception field, not a missing one.
        assertEquals("", info.get("exception").asString)
        val warning = JsonParser().parse(records[1].line).asJsonObject
        assertEquals(Log.WARN, warning.get("level").asInt)
        // Only a prefix is checked, because Timber appends the throwable's stack trace to a
        // message given with one.
        assertTrue(warning.get("message").asString.startsWith("payment failed"))
        assertTrue(warning.get("exception").asString.contains("card refused"))
    }

    @Test
    fun logsAreKeptWhileTheReceiverIsUnreachableAndSentLater() {
        Timber.plant(BufferedLogglyTree(app(), "test-token"))
        Timber.e("receiver down")

        // nothing listens on the receiver's port yet: this send fails
        Puree.a()
        // 20 × 50 ms = 1 s for the failed send's result to reach the main looper before the
        // receiver starts.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        flushUntil { server!!.loggly().records().isNotEmpty() }
        // A further 300 ms, so a duplicate send of the kept log would arrive before the count.
        Thread.sleep(300)
        val records = server!!.loggly().records()
        // The kept log is sent exactly once.
        assertEquals(1, records.size)
        assertEquals("receiver down", JsonParser().parse(records[0].line).asJsonObject.get("message").asString)
    }
}
