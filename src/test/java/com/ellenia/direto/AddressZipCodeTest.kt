/*
 * Covers the zip-code path of the address screen against a local DeliveryServer on port 8089, with
 * one test per outcome. The outcomes are a found address that is confirmed, a zip code too short
 * to send, a missing number, an address no store delivers to, and a zip code another store serves.
 * Every test reaches ZipCodeFragment through zipCodeFragment() and submits a code with searchZip.
 * The second step lives in the zip fragment's child manager and is looked up again by container id
 * each time, because it is absent until a search succeeds.
 */
package com.ellenia.direto

import android.app.Activity
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AddressTestSupport.freshPreferences
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.messageShown
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AddressMapFragment
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.AddressSecondStepFragment
import com.ellenia.direto.fragments.ZipCodeFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.hotCrocPizza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer

/**
 * The address screen's zip-code path against the server stand-in: the zip code finds the street, the
 * user adds number and complement, and the confirmed address (with the store's fee for it) goes back
 * to the screen that asked for it.
 */
@RunWith(RobolectricTestRunner::class)
class AddressZipCodeTest {

    private lateinit var server: DeliveryServer
    private lateinit var controller: ActivityController<AddressActivity>

    @Before
    fun setUp() {
        server = DeliveryServer.start(8089)
        freshPreferences()
        // The current store is saved before the activity is built; no user signs in for these
        // tests.
        saveCurrentStore()
        controller = Robolectric.buildActivity(AddressActivity::class.java, IntentsFactory.addressIntent(app(), false)).setup()
    }

    @After
    fun tearDown() {
        server.stop()
        controller.pause().stop().destroy()
    }

    private fun activity(): AddressActivity = controller.get()

    /**
     * Polls for the parent and the child together, because either may still be missing right after
     * setup(). firstOrNull keeps the wait from throwing while the parent is absent.
     */
    private fun zipCodeFragment(): ZipCodeFragment {
        idleUntil {
            val parent = activity().supportFragmentManager.fragments.filterIsInstance<AddressParentFragment>().firstOrNull()
            parent != null && parent.childFragmentManager.fragments.any { it is ZipCodeFragment && it.view != null }
        }
        val parent = activity().supportFragmentManager.fragments.filterIsInstance<AddressParentFragment>().first()
        return parent.childFragmentManager.fragments.filterIsInstance<ZipCodeFragment>().first()
    }

    /**
     * Returns null while no step has been added, which the refusal tests assert.
     */
    private fun secondStep(zip: ZipCodeFragment): AddressSecondStepFragment? =
            zip.childFragmentManager.findFragmentById(R.id.second_step_container) as AddressSecondStepFragment?

    private fun searchZip(zip: ZipCodeFragment, zipCode: String) {
        zip.view!!.findViewById<EditText>(R.id.zip).setText(zipCode)
        zip.view!!.findViewById<View>(R.id.zip_button).performClick()
    }

    /**
     * The enabled button is waited for first, so the click is not lost on a disabled button;
     * number and complement are typed before the click.
     */
    private fun confirm(step: AddressSecondStepFragment, number: String, complement: String) {
        idleUntil { step.view!!.findViewById<View>(R.id.confirm_address_button).isEnabled }
        step.view!!.findViewById<EditText>(R.id.number).setText(number)
        step.view!!.findViewById<EditText>(R.id.complement).setText(complement)
        step.view!!.findViewById<View>(R.id.confirm_address_button).performClick()
    }

    @Test
    fun addressByZipCodeGoesBackWithNumberComplementAndFee() {
        val zip = zipCodeFragment()
        // This zip code resolves to Rua das Flores, and the test asserts a fee of 5.0 at the end.
        searchZip(zip, "01010-000")
        idleUntil { secondStep(zip)?.view != null }
        val step = secondStep(zip)!!
        assertEquals("Rua das Flores", step.view!!.findViewById<EditText>(R.id.street).text.toString())

        confirm(step, "12", "Apt 3")
        // With a position the address is shown on the map first, and confirmed there.
        idleUntil { activity().isFinishing || step.childFragmentManager.findFragmentById(R.id.address_map_container) != null }
        // Null when the activity finished without the map step; in that case the result is already
        // set.
        val map = step.childFragmentManager.findFragmentById(R.id.address_map_container) as AddressMapFragment?
        if (map != null) {
            idleUntil { map.view != null }
            map.view!!.findViewById<View>(R.id.finish_button).performClick()
            idleUntil { activity().isFinishing }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity()).resultCode)
        val address = shadowOf(activity()).resultIntent.getParcelableExtra<Address>("resultAddress")
        assertEquals("Rua das Flores", address.street)
        assertEquals("12", address.number)
        assertEquals("Apt 3", address.complement)
        // The zip code comes back as it was typed, hyphen included.
        assertEquals("01010-000", address.zipcode)
        assertEquals(5.0, address.deliveryFee!!.price!!, 0.001)
    }

    @Test
    fun shortZipCodeIsRefusedWithoutAskingTheServer() {
        val zip = zipCodeFragment()
        // Four digits are refused by the fragment's own check. No second step is ever added, so
        // the test waits only for the field's error.
        searchZip(zip, "0101")
        idleUntil { zip.view!!.findViewById<TextInputLayout>(R.id.zip_wrapper).error != null }

        // The error is compared with the string resource rather than a literal.
        assertEquals(app().getString(R.string.invalid_zip), zip.view!!.findViewById<TextInputLayout>(R.id.zip_wrapper).error.toString())
        assertNull(secondStep(zip))
    }

    @Test
    fun addressWithoutNumberIsNotConfirmed() {
        val zip = zipCodeFragment()
        searchZip(zip, "01010-000")
        idleUntil { secondStep(zip)?.view != null }
        val step = secondStep(zip)!!

        // Both fields are left empty, but only the number field's error is checked.
        confirm(step, "", "")
        idleUntil { step.view!!.findViewById<TextInputLayout>(R.id.number_wrapper).error != null }

        assertEquals(app().getString(R.string.invalid_number), step.view!!.findViewById<TextInputLayout>(R.id.number_wrapper).error.toString())
        // The activity stays open, so no address went back.
        assertFalse(activity().isFinishing)
    }

    @Test
    fun addressOutOfEveryDeliveryAreaIsRefused() {
        val zip = zipCodeFragment()
        searchZip(zip, "08000-000")
        idleUntil { secondStep(zip)?.view != null }
        val step = secondStep(zip)!!
        // The server found the street but no store delivers there: the whole form is open to fix it.
        assertTrue(step.view!!.findViewById<EditText>(R.id.street).isEnabled)

        // The refusal appears only as a passing message, so it is caught with messageShown rather
        // than textShown.
        confirm(step, "7", "")
        messageShown(activity(), "Sorry, we don't deliver to this address")

        assertFalse(activity().isFinishing)
        // No result intent was set at all.
        assertNull(shadowOf(activity()).resultIntent)
    }

    @Test
    fun zipCodeAnotherStoreDeliversToOffersThatStore() {
        val zip = zipCodeFragment()
        // This search ends in a dialog offering the other store, in place of the second step.
        searchZip(zip, "05650-000")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(textShown(dialog, app().getString(R.string.other_store_can_deliver)))
        assertNull(secondStep(zip))
        assertNotNull(dialog)
    }
}
