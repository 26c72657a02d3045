/*
 * Tests BrandActivity, the store chooser. Each test starts its own DeliveryServer on port 8089 and
 * launches the activity through launch(), which resets the preferences, builds the activity and
 * waits for BrandFragment's view. The tests read StoreViewHolder rows from the fragment's
 * RecyclerView, open stores by tapping them, and check the intents the activity starts. One test
 * calls the presenter's private nearest-store lookup by reflection. Another starts the server with
 * edited data to bring up the update dialog.
 */
package com.ellenia.direto

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AddressTestSupport.freshPreferences
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.activities.BrandActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.fragments.BrandFragment
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.holders.StoreViewHolder
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.BrandPresenter
import com.ellenia.hotCrocPizza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer
import java.time.Clock

/**
 * The store chooser against the server stand-in: the brand's stores, opening one, the store nearest
 * to a location and the update dialog for an app older than the server's minimum version.
 */
@RunWith(RobolectricTestRunner::class)
class BrandStoreChooserTest {

    /**
     * These are nullable rather than lateinit, because each test starts its own server (the update
     * test with different data), and tearDown must cope with either one being unset.
     */
    private var server: DeliveryServer? = null
    private var controller: ActivityController<BrandActivity>? = null

    @After
    fun tearDown() {
        server?.stop()
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * freshPreferences must run before the activity is built, so the screen starts from this
     * test's empty preferences.
     */
    private fun launch(): BrandFragment {
        freshPreferences()
        controller = Robolectric.buildActivity(BrandActivity::class.java).setup()
        idleUntil { fragment()?.view != null }
        return fragment()!!
    }

    private fun fragment(): BrandFragment? =
            controller!!.get().supportFragmentManager.fragments.filterIsInstance<BrandFragment>().firstOrNull()

    /**
     * Only the laid-out children are read, so a list longer than the screen would yield only its
     * visible rows.
     */
    private fun storeRows(fragment: BrandFragment): List<StoreViewHolder> {
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? StoreViewHolder }
    }

    @Test
    fun listShowsTheBrandsStoresAndATapOpensTheStore() {
        server = DeliveryServer.start(8089)
        val fragment = launch()
        // The wait is for two rows to be bound, not only for the request to finish.
        idleUntil { storeRows(fragment).size == 2 }

        assertEquals(listOf("Downtown", "Riverside"), storeRows(fragment).map { it.mName!!.text.toString() })
        assertEquals("Wood-fired pizzas downtown", fragment.mCoverTitle!!.text.toString())
        storeRows(fragment).first { it.mName!!.text.toString() == "Riverside" }.itemView.performClick()

        // nextStartedActivity takes the intent off the queue, so a later call sees the next
        // intent.
        val started = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, started.component!!.className)
        // The store travels as a Parcelable extra under the key store.
        assertEquals("riverside", started.getParcelableExtra<Store>("store").encodedName)
    }

    @Test
    fun eachChosenStoreOpensWithItsOwnCart() {
        server = DeliveryServer.start(8089)
        val fragment = launch()
        idleUntil { storeRows(fragment).size == 2 }
        // Puts one Brownie in the cart of store 2, which the loop below expects to be Riverside.
        ReviewTestSupport.fillCart(2L, ReviewTestSupport.BROWNIE)

        // Downtown (empty cart), Riverside (one Brownie), then Downtown again.
        for ((name, items) in listOf("Downtown" to 0, "Riverside" to 1, "Downtown" to 0)) {
            storeRows(fragment).first { it.mName!!.text.toString() == name }.itemView.performClick()
            // Each tap's intent builds a real StoreActivity, so the cart count checked is the one
            // that screen loads.
            val store = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(controller!!.get()).nextStartedActivity).setup().get()
            val parent = store.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
            // Waits until the StoreFragment shows the tapped store's name, so the count read next
            // belongs to that store.
            idleUntil { parent.childFragmentManager.fragments.filterIsInstance<StoreFragment>().firstOrNull()?.mStoreName == name }
            assertEquals(items, parent.mNumberOfItemsInCart)
        }
        // Each screen asked for its own store's notifications and registered the push token there.
        val asked = server!!.requests().filter { it.endsWith("/notifications") || it.endsWith("/push_token") }
        // Both lists are sorted before comparing, so the requests may arrive in any order, but
        // each of the three screens must have sent both requests exactly once.
        assertEquals(listOf("downtown", "riverside", "downtown").flatMap {
            listOf("GET /demo-brand/$it/notifications", "POST /demo-brand/$it/push_token")
        }.sorted(), asked.sorted())
    }

    @Test
    fun storeNearestToAGivenLocationIsOpened() {
        server = DeliveryServer.start(8089)
        val fragment = launch()
        idleUntil { storeRows(fragment).size == 2 }

        // A point about a kilometre from the Riverside store, outside Downtown's areas.
        val byLatLng = BrandPresenter::class.java.getDeclaredMethod("findNearestStoreByLatLng", String::class.java, String::class.java)
        byLatLng.isAccessible = true
        byLatLng.invoke(fragment.presenter, "-23.6", "-46.69")

        // The lookup finishes later. peekNextStartedActivity leaves the intent queued so it can be
        // taken just below.
        idleUntil { shadowOf(controller!!.get()).peekNextStartedActivity() != null }
        val started = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, started.component!!.className)
        assertEquals("riverside", started.getParcelableExtra<Store>("store").encodedName)

        // Far from every store's delivery areas no store is opened.
        byLatLng.invoke(fragment.presenter, "-22.9", "-43.2")
        idleUntil { textShown(controller!!.get(), app().getString(R.string.no_store_near_you)) }
        // The first intent was already taken by nextStartedActivity, so an empty queue here means
        // the second lookup started nothing.
        assertNull(shadowOf(controller!!.get()).peekNextStartedActivity())
    }

    @Test
    fun appOlderThanTheServersMinimumSeesTheUpdateDialog() {
        val data = DeliveryServer.loadData()
        // The minimum version is set high so that the running app counts as older than it.
        data.getAsJsonObject("app_config").addProperty("min_app_version", "99.0")
        // This overload takes the edited data and a clock, whereas the other tests use the
        // defaults.
        server = DeliveryServer.start(8089, data, Clock.systemDefaultZone())
        launch()

        // The safe cast keeps the wait false until the latest dialog is an AlertDialog.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(textShown(dialog, app().getString(R.string.update_your_app)))

        // With no store chosen (as in a multi-store app's chooser) the website is the brand's page.
        AppPreferences.getInstance().putString("store_encoded", "")
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { shadowOf(controller!!.get()).peekNextStartedActivity() != null }
        // The expected page is the app's baseUrl followed by the demo-brand path.
        assertEquals(app().baseUrl + "demo-brand", shadowOf(controller!!.get()).nextStartedActivity.dataString)
    }
}
