package com.ellenia.direto

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import com.ellenia.direto.activities.MainActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.services.InstanceIDService
import com.ellenia.direto.services.NotificationService
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Push: a message becomes a notification on its channel that opens the right screen, every message
 * is broadcast in the app, a refreshed token is stored and registered with the server, and a launch
 * from a campaign push is tracked with its extras.
 */
@RunWith(RobolectricTestRunner::class)
class LibsPushTest {
    /**
     * Nullable so tests without HTTP never bind the port; tearDown closes it only when a test
     * created one.
     */
    private var server: CaptureServer? = null

    @After
    fun tearDown() {
        // Frees port 8089; a later CaptureServer would otherwise fail in HttpServer.create with a
        // BindException.
        server?.close()
    }

    /** Answers every call with a plain success and keeps what it got (path and body). */
    private class CaptureServer : AutoCloseable {
        /**
         * Filled on the HttpServer's own thread and drained by the test thread in next(), so it
         * has to be a thread-safe queue that also supports a timed poll.
         */
        private val requests = LinkedBlockingQueue<Pair<String, String>>()
        /**
         * The port is bound as soon as the object is constructed, so only one CaptureServer can be
         * open at a time.
         */
        private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 8089), 0)

        init {
            // The context "/" matches every path, so this one handler records all calls whatever
            // endpoint they hit.
            http.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                requests.add(exchange.requestURI.path to body)
                // The same JSON reply goes to every path, so the app sees each call succeed.
                val reply = """{"status":"success","message":"ok"}""".toByteArray()
                exchange.responseHeaders.set("Content-Type", "application/json")
                // The exact byte count is sent as the content length; closing the body stream with
                // use completes the exchange.
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            // Requests are handled on the server's own thread from here on, not on the test
            // thread.
            http.start()
        }

        /** The next call whose path ends so, waiting for it. */
        fun next(pathEnd: String): Pair<String, String>? {
            // Each call waits up to 15 seconds for the request.
            val end = System.currentTimeMillis() + 15000
            while (System.currentTimeMillis() < end) {
                // The main looper is idled on every round, so app work posted there can run,
                // including whatever sends the expected request.
                shadowOf(Looper.getMainLooper()).idle()
                // poll waits at most 50 ms; on timeout the loop goes back to check the deadline
                // and idle again.
                val request = requests.poll(50, TimeUnit.MILLISECONDS) ?: continue
                // Requests with other paths are taken off the queue and dropped, so a later next()
                // cannot find them.
                if (request.first.endsWith(pathEnd)) return request
            }
            // Null after the deadline; callers turn it into a failed assertNotNull with their own
            // message.
            return null
        }

        /**
         * stop(0) stops at once, without waiting for exchanges in progress.
         */
        override fun close() = http.stop(0)
    }

    private fun app() = DeliveryApplication.getInstance()

    /**
     * Each pair becomes a string extra of the Bundle, so reserved keys such as "from" are part of
     * the data when a test passes them.
     */
    private fun message(vararg data: Pair<String, String>) =
            RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    /**
     * Notifications posted so far in this test, as the shadow manager recorded them.
     */
    private fun notifications(): List<Notification> =
            shadowOf(app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun webViewPushOpensTheWebViewAboveTheMainScreen() {
        // setupService creates the service and runs its onCreate before messages are handed to it.
        val service = Robolectric.setupService(NotificationService::class.java)

        service.onMessageReceived(message("type" to "webview", "webview_url" to "https://example.com/news",
                "webview_title" to "News", "title" to "Hello", "body" to "Read the news"))

        val shown = notifications()
        assertEquals(1, shown.size)
        val notification = shown[0]
        // Web pushes are expected on the "other" channel.
        assertEquals("other", notification.channelId)
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Read the news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content PendingIntent holds a stack of intents: the first opens MainActivity and the
        // last the web view, so leaving the web view lands on the main screen.
        val intents = shadowOf(notification.contentIntent).savedIntents
        assertEquals(MainActivity::class.java.name, intents.first().component!!.className)
        // Intent has no value equality, so the expected intent is compared by component and then
        // extra by extra.
        val expected = IntentsFactory.createWebViewIntent(app(), "https://example.com/news", "News")
        val opened = intents.last()
        assertEquals(expected.component, opened.component)
        for (key in expected.extras!!.keySet()) {
            assertEquals(expected.extras!!.get(key), opened.extras!!.get(key))
        }

        // A second web push opens its own page.
        service.onMessageReceived(message("type" to "webview", "webview_url" to "https://example.com/offers",
                "webview_title" to "Offers", "title" to "Hi", "body" to "See the offers"))
        // single() checks that the second push replaced the first notification rather than adding
        // one.
        val second = shadowOf(notifications().single().contentIntent).savedIntents.last()
        // The URL's extra key is found by which key held the first URL, so the check does not
        // hard-code the key name.
        assertEquals("https://example.com/offers", second.extras!!.get(expected.extras!!.keySet().first {
            expected.extras!!.get(it) == "https://example.com/news" }))
    }

    @Test
    fun orderPushOpensTheMainScreenWithTheMessageDataButNotTheReservedKeys() {
        val service = Robolectric.setupService(NotificationService::class.java)

        // The data mixes the order's own keys with keys the messaging platform reserves; only the
        // first kind may reach the opened screen.
        service.onMessageReceived(message("type" to "order_changed", "order_id" to "42", "order_status" to "delivered",
                "title" to "Order 42", "body" to "On its way", "from" to "sender", "collapse_key" to "orders",
                "google.sent_time" to "1", "gcm.notification.e" to "1"))

        val shown = notifications()
        assertEquals(1, shown.size)
        assertEquals("order_status", shown[0].channelId)
        // savedIntent is used because an order push is expected to hold a single intent, unlike
        // the web view's stack.
        val opened = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        val extras = opened.extras!!
        assertEquals("order_changed", extras.getString("type"))
        assertEquals("42", extras.getString("order_id"))
        assertEquals("delivered", extras.getString("order_status"))
        for (reserved in listOf("from", "collapse_key", "google.sent_time", "gcm.notification.e")) {
            assertFalse(reserved, extras.containsKey(reserved))
        }
    }

    @Test
    fun aSecondOrderPushOpensWithItsOwnData() {
        val service = Robolectric.setupService(NotificationService::class.java)

        service.onMessageReceived(message("type" to "order_changed", "order_id" to "42", "title" to "Order 42", "body" to "Sent"))
        service.onMessageReceived(message("type" to "order_changed", "order_id" to "43", "title" to "Order 43", "body" to "Sent"))

        // The one notification left must open with the second message's order id, not extras kept
        // from the first.
        val opened = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals("43", opened.extras!!.getString("order_id"))
    }

    @Test
    fun pushWithoutAKnownTypeOrATextShowsNothingButIsBroadcast() {
        val service = Robolectric.setupService(NotificationService::class.java)
        val received = ArrayList<Intent>()
        // The receiver records every local broadcast with the action "message_received" for the
        // checks below.
        LocalBroadcastManager.getInstance(app()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter("message_received"))

        // "survey" has no notification type, and silentOrder has a known type but no body.
        val survey = message("type" to "survey", "title" to "Tell us", "body" to "How was it?")
        val silentOrder = message("type" to "order_changed", "title" to "Order 42")
        service.onMessageReceived(survey)
        service.onMessageReceived(silentOrder)
        // LocalBroadcastManager delivers queued broadcasts on the main looper, so it must be idled
        // before counting.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(notifications().isEmpty())
        assertEquals(2, received.size)
        // assertSame holds because local broadcasts are not parcelled: the extra is the same
        // RemoteMessage object.
        assertSame(survey, received[0].getParcelableExtra<RemoteMessage>("message"))
        assertSame(silentOrder, received[1].getParcelableExtra<RemoteMessage>("message"))
    }

    @Test
    fun refreshedTokenIsStoredAndRegisteredWithTheServer() {
        // The server starts before the service so the registration call has somewhere to land.
        server = CaptureServer()
        val service = Robolectric.setupService(InstanceIDService::class.java)

        service.onTokenRefresh()
        shadowOf(Looper.getMainLooper()).idle()

        // The test expects the token returned by FirebaseInstanceId to be the one stored under
        // "pushToken".
        val token = FirebaseInstanceId.getInstance().token
        assertEquals(token, AppPreferences.getInstance().getString("pushToken", ""))
        val request = server!!.next("/push_token")
        assertNotNull("the token was not registered", request)
        // The body is form-encoded; splitting on '&' and matching the whole pair avoids matching a
        // token that is only part of a longer value.
        assertTrue(request!!.second.split("&").contains("push_token=$token"))
    }

    @Test
    fun launchFromACampaignPushIsTrackedWithItsExtras() {
        server = CaptureServer()
        val intent = Intent(app(), MainActivity::class.java)
                .putExtra("campaign", "spring")
                .putExtra("push_id", "7")

        // Only create() runs, so the open has to be tracked as MainActivity is created.
        Robolectric.buildActivity(MainActivity::class.java, intent).create()

        val request = server!!.next("/push/open")
        assertNotNull("the push open was not tracked", request)
        // The body is a JSON object built from the launch intent's extras.
        val extras = JsonParser().parse(request!!.second).asJsonObject
        assertEquals("spring", extras.get("campaign").asString)
        assertEquals("7", extras.get("push_id").asString)
    }
}
