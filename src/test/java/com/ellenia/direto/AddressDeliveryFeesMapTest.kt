package com.ellenia.direto

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AddressTestSupport.freshPreferences
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.DeliveryFeesMapFragment
import com.ellenia.hotCrocPizza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.DeliveryServer

/**
 * The store's delivery areas, each with its fee, as the server stand-in has them.
 */
@RunWith(RobolectricTestRunner::class)
class AddressDeliveryFeesMapTest {

    private lateinit var server: DeliveryServer
    private lateinit var controller: ActivityController<AddressActivity>

    @Before
    fun setUp() {
        server = DeliveryServer.start(8089)
        freshPreferences()
        saveCurrentStore()
        val intent = Intent(app(), AddressActivity::class.java)
                .putExtra(DeliveryActivity.EXTRA_FRAGMENT, DeliveryFeesMapFragment::class.java.name)
        controller = Robolectric.buildActivity(AddressActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        server.stop()
        controller.pause().stop().destroy()
    }

    @Test
    fun deliveryAreasAreListedWithTheirFees() {
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DeliveryFeesMapFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DeliveryFeesMapFragment>().first()
        val list = fragment.view!!.findViewById<LinearLayout>(R.id.fees_list)
        idleUntil { list.childCount == 3 }

        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(3, rows.size)
        assertEquals(true, rows[0].startsWith("Centre (zip code): "))
        assertEquals("3 to 6 km: 10%", rows[2])
    }
}
