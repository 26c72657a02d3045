package com.ellenia.direto.base

import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.google.gson.GsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.DeliveryServer

/**
 * The app's Webservices, built as DeliveryApplication builds it (Retrofit, RxJava adapter, Gson with the
 * app's adapter factory), against the server stand-in in this process: sign in, read the menu, send a
 * cart that the app's own CartWithItems turns into the order request, and find the order in the user's
 * orders (a call that goes by the session the sign-in opened).
 */
@RunWith(RobolectricTestRunner::class)
class ServerWebservicesTest {

    private lateinit var server: DeliveryServer
    private lateinit var webservices: Webservices

    /** Keeps the cookies the server sets, as a client that holds a session does. */
    private class MemoryCookieJar : CookieJar {
        private val cookies = LinkedHashMap<String, Cookie>()

        override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) {
            list.forEach { cookies[it.name()] = it }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            cookies.values.filter { it.expiresAt() > System.currentTimeMillis() && it.matches(url) }
    }

    @Before
    fun setUp() {
        server = DeliveryServer.start(0)
        val gson = GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create()).create()
        webservices = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(OkHttpClient.Builder().cookieJar(MemoryCookieJar()).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(Webservices::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signedInUserOrdersACartAndFindsTheOrder() {
        val login = webservices.login("demo-brand", 1L, "ana@example.com", "secret123", "test").toBlocking().single()
        assertEquals("success", login.status)
        val user = login.data!!.user!!
        val token = login.data!!.token!!.token!!

        // Menu items and their options, as the app reads them
        val categories = webservices.categories("demo-brand", "downtown").toBlocking().single()
        val items = categories.categoriesList!!.categories!!.flatMap { it.items ?: emptyList() }
        val pizza = items.first { it.id == 101L }
        val soda = items.first { it.id == 104L }
        val size = webservices.itemProperties("demo-brand", 1L, "101").toBlocking().single()
            .data!!.properties!!.first { it.id == "p1" }
        val large = size.options!!.first { it.id == "o2" }

        // One large pizza (39.90 + 10.00) and a soda (6.00); the street's zip code costs 5.00 to deliver to
        pizza.amount = 1
        pizza.total = 49.9
        soda.amount = 1
        soda.total = 6.0
        val cart = CartWithItems()
        cart.cart = Cart(id = 1L, subtotalPrice = 55.9)
        cart.items = listOf(
            ItemWithProperties(pizza, listOf(PropertyWithOptions(size, listOf(large)))),
            ItemWithProperties(soda, emptyList())
        )
        val address = Address(street = "Rua das Flores", number = "12", neighborhood = "Centro", city = "Cidade Exemplo",
            state = "SP", zipcode = "01010-000", lat = "-23.5480", lng = "-46.6350")
        val payment = PaymentOrder()
        payment.id = 1L
        payment.name = "Cash"
        val body = cart.buildOrderRequest(RuntimeEnvironment.getApplication(), address, user, payment, 0,
            60.9, 0.0, 5.0, Invoice(0, ""))

        val response = webservices.submitOrder("demo-brand", "downtown", token, body).toBlocking().single()
        assertEquals(response.message, "success", response.status)
        val orderId = response.data!!.order!!.timestamp

        val orders = webservices.userOrders("demo-brand", "downtown").toBlocking().single()
        assertEquals("success", orders.status)
        assertTrue(orders.data!!.orders!!.any { it.timestamp == orderId })
    }
}
