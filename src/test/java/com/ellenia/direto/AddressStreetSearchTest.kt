/*
 * Checks the street-search path of the address screen for the store whose encoded name is
 * riverside. setUp writes that name into the fresh preferences before the current store is read
 * and saved, then opens AddressActivity through IntentsFactory.addressIntent. The test finds
 * MyStreetFragment inside AddressParentFragment's child manager and waits for the hint taken from
 * the store. It then searches, taps the matching street, fills the number in the second step and
 * confirms. Confirming may or may not pass through a map step, so both endings are accepted, and
 * the result is checked the same way in either case.
 */
package com.ellenia.direto

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AddressTestSupport.freshPreferences
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AddressParentFragment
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
 * The address found by searching its street, which the address screen offers for a store whose
 * settings flag is set (the stand-in's second store): the search lists the streets, a tap checks
 * that the store delivers there, and the address goes back with its number and fee.
 */
@RunWith(RobolectricTestRunner::class)
class AddressStreetSearchTest {

    private lateinit var server: DeliveryServer
    private lateinit var controller: ActivityController<AddressActivity>

    @Before
    fun setUp() {
        server = DeliveryServer.start(8089)
        freshPreferences()
        // This is written after the preferences reset and before saveCurrentStore reads the
        // preferences.
        AppPreferences.getInstance().putString("store_encoded", "riverside")
        saveCurrentStore()
        controller = Robolectric.buildActivity(AddressActivity::class.java, IntentsFactory.addressIntent(app(), false)).setup()
    }

    @After
    fun tearDown() {
        server.stop()
        controller.pause().stop().destroy()
    }

    @Test
    fun addressFoundByStreetSearchGoesBackWithNumberAndFee() {
        val activity = controller.get()
        // The fragments are nested: AddressParentFragment sits in the activity's manager and
        // MyStreetFragment in its child manager. The parent is read without waiting, so it must
        // exist as soon as setup() returns.
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<AddressParentFragment>().first()
        idleUntil { parent.childFragmentManager.fragments.any { it is MyStreetFragment && it.view != null } }
        val fragment = parent.childFragmentManager.fragments.filterIsInstance<MyStreetFragment>().first()
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // The store's settings value is the search field's hint.
        idleUntil { fragment.mStreetWrapper!!.hint == "Street name, e.g. Rua da Margem" }

        // The query is only part of the street name. The row is picked below by its title text,
        // not by its position, so the order of the results does not matter.
        fragment.view!!.findViewById<EditText>(R.id.street_search).setText("Margem")
        fragment.view!!.findViewById<View>(R.id.street_search_button).performClick()
        // childCount counts only the rows that are laid out, so a value above zero means the
        // results are bound.
        idleUntil { list.childCount > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.title).text.toString().contains("Rua da Margem") }
        row.performClick()

        // The tap opens the second step in the fragment's own child manager, in
        // second_step_container. Waiting for its view lets the findViewById calls below succeed.
        idleUntil { fragment.childFragmentManager.findFragmentById(R.id.second_step_container)?.view != null }
        val step = fragment.childFragmentManager.findFragmentById(R.id.second_step_container) as AddressSecondStepFragment
        step.view!!.findViewById<EditText>(R.id.number).setText("40")
        step.view!!.findViewById<View>(R.id.confirm_address_button).performClick()
        // After confirming, the screen either finishes the activity directly or first adds
        // AddressMapFragment inside the step. The wait stops on whichever happens first.
        idleUntil { activity.isFinishing || step.childFragmentManager.findFragmentById(R.id.address_map_container) != null }
        val map = step.childFragmentManager.findFragmentById(R.id.address_map_container) as AddressMapFragment?
        if (map != null) {
            idleUntil { map.view != null }
            map.view!!.findViewById<View>(R.id.finish_button).performClick()
            idleUntil { activity.isFinishing }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getParcelableExtra<Address>("resultAddress")
        assertEquals("Rua da Margem", address.street)
        assertEquals("40", address.number)
        // This is the fee expected for this address under this store, checked with the same
        // tolerance as elsewhere.
        assertEquals(6.0, address.deliveryFee!!.price!!, 0.001)
    }
}
