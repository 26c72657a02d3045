package com.ellenia.direto

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AddressTestSupport.freshPreferences
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.AddressMapFragment
import com.ellenia.direto.fragments.AddressSecondStepFragment
import com.ellenia.direto.fragments.MyStreetFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.hotCrocPizza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.DeliveryServer

/**
 * The address found by searching its street: the search lists the streets, a tap checks that the
 * store delivers there, and the address goes back with its number and fee.
 */
@RunWith(RobolectricTestRunner::class)
class AddressStreetSearchTest {

    private lateinit var server: DeliveryServer
    private lateinit var controller: ActivityController<AddressActivity>

    @Before
    fun setUp() {
        server = DeliveryServer.start(8089)
        freshPreferences()
        saveCurrentStore()
        val intent = Intent(app(), AddressActivity::class.java)
                .putExtra(DeliveryActivity.EXTRA_FRAGMENT, MyStreetFragment::class.java.name)
        controller = Robolectric.buildActivity(AddressActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        server.stop()
        controller.pause().stop().destroy()
    }

    @Test
    fun addressFoundByStreetSearchGoesBackWithNumberAndFee() {
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MyStreetFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyStreetFragment>().first()
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)

        fragment.view!!.findViewById<EditText>(R.id.street_search).setText("Flores")
        fragment.view!!.findViewById<View>(R.id.street_search_button).performClick()
        idleUntil { list.childCount > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.title).text.toString().contains("Rua das Flores") }
        row.performClick()

        idleUntil { fragment.childFragmentManager.findFragmentById(R.id.second_step_container)?.view != null }
        val step = fragment.childFragmentManager.findFragmentById(R.id.second_step_container) as AddressSecondStepFragment
        step.view!!.findViewById<EditText>(R.id.number).setText("40")
        step.view!!.findViewById<View>(R.id.confirm_address_button).performClick()
        idleUntil { activity.isFinishing || step.childFragmentManager.findFragmentById(R.id.address_map_container) != null }
        val map = step.childFragmentManager.findFragmentById(R.id.address_map_container) as AddressMapFragment?
        if (map != null) {
            idleUntil { map.view != null }
            map.view!!.findViewById<View>(R.id.finish_button).performClick()
            idleUntil { activity.isFinishing }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getParcelableExtra<Address>("resultAddress")
        assertEquals("Rua das Flores", address.street)
        assertEquals("40", address.number)
        assertEquals(5.0, address.deliveryFee!!.price!!, 0.001)
    }
}
