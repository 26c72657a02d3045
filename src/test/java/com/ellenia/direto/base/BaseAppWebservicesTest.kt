/*
 * Starts a local delivery server once for the class and drives the application's Webservices
 * client through one sign-in and sign-out cycle. The orders call fails before login, succeeds
 * after it, and fails again after logout. The session lives in the client and not in the calls, so
 * the order of calls inside the single test matters.
 */
package com.ellenia.direto.base

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.DeliveryServer

/**
 * The Webservices client the application builds reaches the server its base URL names and keeps
 * the signed-in session for the calls that carry no user token.
 */
@RunWith(RobolectricTestRunner::class)
class BaseAppWebservicesTest {

    companion object {
        /**
         * Shared by the static hooks; stopServer would throw if startServer had not assigned it.
         */
        private lateinit var server: DeliveryServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun sessionOpenedBySignInServesTheUsersOrdersUntilSignOut() {
        val api = DeliveryApplication.getInstance().webservices

        // Before any login the server answers the orders call with status "error", so this fixes
        // the starting state.
        assertEquals("error", api.userOrders("demo-brand", "downtown").toBlocking().single().status)

        val login = api.login("demo-brand", 1L, "ana@example.com", "secret123", "test").toBlocking().single()
        assertEquals("success", login.status)
        val orders = api.userOrders("demo-brand", "downtown").toBlocking().single()
        assertEquals("success", orders.status)

        // Logout needs the token from the login reply; each !! fails the test with a
        // NullPointerException if that part of the reply is missing.
        val token = login.data!!.token!!.token!!
        assertEquals("success", api.logout("demo-brand", "downtown", token).toBlocking().single().status)
        assertEquals("error", api.userOrders("demo-brand", "downtown").toBlocking().single().status)
    }
}
