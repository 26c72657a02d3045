/*
 * Drives the saved-addresses list of the address screen from start to finish. setUp starts a
 * DeliveryServer on port 8089, clears the cached preferences, saves the current store and signs a
 * user in, and only then builds AddressActivity with MyAddressesFragment named in its intent. The
 * test waits for the fragment's view and for bound rows, taps the first row, and reads the result
 * the activity set. The activity is built last, so the store and the user are already on the
 * device when it opens.
 */
package com.ellenia.direto

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AddressTestSupport.freshPreferences
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.AccountTestSupport.signIn
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.MyAddressesFragment
import com.ellenia.direto.holders.MyAddressViewHolder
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
 * The signed-in user's saved addresses: the list comes from the server and a tap returns the picked
 * address, with the store's fee for it.
 */
@RunWith(RobolectricTestRunner::class)
class AddressMyAddressesTest {

    private lateinit var server: DeliveryServer
    private lateinit var controller: ActivityController<AddressActivity>

    @Before
    fun setUp() {
        server = DeliveryServer.start(8089)
        freshPreferences()
        // signIn needs the store's id, so the store is read and saved first.
        val store = saveCurrentStore()
        signIn(store.storeId, "ana@example.com", "secret123")
        val intent = Intent(app(), AddressActivity::class.java)
                .putExtra(DeliveryActivity.EXTRA_FRAGMENT, MyAddressesFragment::class.java.name)
        // setup() takes the activity through create, start and resume before the test looks at it.
        controller = Robolectric.buildActivity(AddressActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        server.stop()
        controller.pause().stop().destroy()
    }

    @Test
    fun savedAddressIsPickedAndGoesBack() {
        val activity = controller.get()
        // The fragment's view exists only after the fragment manager has run its transaction, so
        // the test polls for it.
        idleUntil { activity.supportFragmentManager.fragments.any { it is MyAddressesFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyAddressesFragment>().first()
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // This is a lambda, not a list, so each call reads the RecyclerView's current children;
        // the safe cast drops views held by any other holder type.
        val rows = { (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? MyAddressViewHolder } }
        idleUntil { rows().isNotEmpty() }

        // No wait follows the click, so the tap must set the result on the main thread within the
        // same call.
        rows().first().itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getParcelableExtra<Address>("resultAddress")
        assertEquals("Rua das Flores", address.street)
        assertEquals("12", address.number)
        // The fee comes back inside the picked Address, and the 0.001 delta allows for
        // floating-point rounding of the price.
        assertEquals(5.0, address.deliveryFee!!.price!!, 0.001)
    }
}
