package com.ellenia.direto.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.ellenia.direto.utils.CacheInterceptor
import com.ellenia.direto.utils.NetworkStatus
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The cache headers the app's HTTP client puts on requests and answers. The interceptor sits in
 * front of a stand-in that answers every request the way a server that forbids caching would.
 */
@RunWith(RobolectricTestRunner::class)
class BaseCacheInterceptorTest {
    /**
     * Last request the final interceptor received, already changed by CacheInterceptor; read with
     * !! because every call in these tests passes through it.
     */
    private var sent: Request? = null
    private lateinit var client: OkHttpClient

    /**
     * Makes the given type and subtype the connected active network in Robolectric's shadow
     * ConnectivityManager.
     */
    private fun connectVia(type: Int, subtype: Int) {
        val connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED))
    }

    @Before
    fun buildClient() {
        // NetworkStatus is a singleton that keeps the connectivity service of the application it
        // was made with; each test has a new application.
        NetworkStatus::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Wi-Fi is the default, so the fresh and plain tests run with a network that counts as
        // usable.
        connectVia(ConnectivityManager.TYPE_WIFI, 0)
        client = OkHttpClient.Builder()
            .addInterceptor(CacheInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .header("Pragma", "no-cache")
                        .header("Cache-Control", "no-store")
                        .body(ResponseBody.create(null, "{}"))
                        .build()
            }
            .build()
    }

    private fun get(fresh: Boolean): Response {
        // Built on the application's base URL; the final interceptor answers it, so nothing leaves
        // the process.
        val request = Request.Builder().url(DeliveryApplication.getInstance().baseUrl + "demo-brand/downtown/store")
        if (fresh) request.header("fresh", "true")
        return client.newCall(request.build()).execute()
    }

    @Test
    fun freshRequestGoesToTheNetworkAndTheAnswerIsKeptTwentySeconds() {
        val response = get(fresh = true)

        // A fresh request is sent with no-cache, so it skips any stored answer.
        assertEquals("no-cache", sent!!.header("Cache-Control"))
        assertEquals("public, max-age=20", response.header("Cache-Control"))
        assertNull(response.header("Pragma"))
    }

    @Test
    fun plainRequestIsSentWithoutCacheDirective() {
        val response = get(fresh = false)

        assertNull(sent!!.header("Cache-Control"))
        assertEquals("public, max-age=20", response.header("Cache-Control"))
    }

    @Test
    fun withoutAUsableNetworkAnswersMayComeFromTheCacheUpToAWeekOld() {
        // an EDGE connection counts as none
        connectVia(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE)
        // 604800 seconds allows answers up to seven days stale, and only-if-cached keeps the
        // request off the network.
        assertEquals("public, only-if-cached, max-stale=604800", get(fresh = false).header("Cache-Control"))

        // LTE counts as usable, so within the same test the normal 20-second rule returns once the
        // network improves.
        connectVia(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE)
        assertEquals("public, max-age=20", get(fresh = false).header("Cache-Control"))
    }
}
