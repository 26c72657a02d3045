package com.ellenia.direto

import android.app.Activity
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.activities.MainActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.fragments.StoreParentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.DeliveryServer

/**
 * The app's start as the launcher opens it: MainActivity, with the single-store setting, hands over
 * to the store screen, whose menu is the one the server stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    private lateinit var server: DeliveryServer

    @Before
    fun startServer() {
        AccountTestSupport.freshPreferences()
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun mainActivityOpensTheStoreWithItsMenu() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        val activity: Activity = Robolectric.buildActivity(StoreActivity::class.java, next).setup().get()
        val parent = (activity as StoreActivity).supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
        idleUntil { parent.childFragmentManager.fragments.any { it is StoreFragment && it.view != null } }
        val store = parent.childFragmentManager.fragments.filterIsInstance<StoreFragment>().first()
        idleUntil { store.menuAdapter!!.rows.any { it is MenuAdapter.AdapterItem && it.item?.name == "Margherita" } }
        assertEquals("Downtown", store.mStoreName)
    }
}
