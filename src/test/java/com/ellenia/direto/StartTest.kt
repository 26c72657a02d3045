package com.ellenia.direto

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.signIn
import com.ellenia.direto.ReviewTestSupport.loadCart
import com.ellenia.direto.ReviewTestSupport.placeCashOrder
import com.ellenia.direto.ReviewTestSupport.saveDeliveryAddress
import com.ellenia.direto.activities.MainActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R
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
 * to the store screen, whose menu is the one the server stand-in serves; and a first order from there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    private lateinit var server: DeliveryServer

    @Before
    fun startServer() {
        // The preferences are cleared before the app starts, so the launch finds no saved store,
        // as on a first launch.
        AccountTestSupport.freshPreferences()
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
    }

    @After
    fun stopServer() {
        // The server is stopped so that the next test can bind the same port.
        server.stop()
    }

    /** MainActivity, as the launcher opens it, hands over to the store screen; its store page once the menu shows. */
    private fun start(): StoreParentFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity only starts StoreActivity and finishes. Robolectric records the intent, and
        // the store screen is built from it.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        val activity: Activity = Robolectric.buildActivity(StoreActivity::class.java, next).setup().get()
        val parent = (activity as StoreActivity).supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
        // The parent adds the store page later; its view must exist before the menu can be
        // checked.
        idleUntil { parent.childFragmentManager.fragments.any { it is StoreFragment && it.view != null } }
        val store = parent.childFragmentManager.fragments.filterIsInstance<StoreFragment>().first()
        // The menu counts as shown once the Margherita row is in the adapter.
        idleUntil { store.menuAdapter!!.rows.any { it is MenuAdapter.AdapterItem && it.item?.name == "Margherita" } }
        assertEquals("Downtown", store.mStoreName)
        return parent
    }

    @Test
    fun mainActivityOpensTheStoreWithItsMenu() {
        start()
    }

    /** Picks the options of the menu's item on its options screen and, once it shows their total, adds it to the cart. */
    private fun addToCart(name: String, total: Double, vararg options: String) {
        val preferences = AppPreferences.getInstance()
        // The item is taken from the server's categories, so the options screen gets the same item
        // the menu lists.
        val item = app().webservices.categories(preferences.getBrand(app()), preferences.getStore(app())).toBlocking().first()
                .categoriesList!!.categories!!.flatMap { it.items.orEmpty() }.first { it.name == name }
        val (controller, fragment) = StoreItemOptionsTest.openOptions(IntentsFactory.getItemIntent(app(), item))
        options.forEach { StoreItemOptionsTest.check(fragment, it) }
        // Waiting for the formatted total ensures every option click has been applied before
        // adding.
        idleUntil { fragment.view!!.findViewById<TextView>(R.id.total_price).text.toString() == TextHelper.formatCurrency(app(), total) }
        fragment.view!!.findViewById<View>(R.id.add_to_cart).performClick()
        // The options screen finishes once the item is saved to the cart.
        idleUntil { controller.get().isFinishing }
    }

    /**
     * On a first launch (no store saved yet) two items with options go to the cart together, the
     * cart page shows them with their totals, and the order paid in cash reaches the server with
     * both items and leaves the cart empty for the next one.
     */
    @Test
    fun firstLaunchOrdersTwoItemsWithOptions() {
        val parent = start()
        // This reads the store id the launch saved; it is 0 if none was saved.
        val storeId = AppPreferences.getInstance().getLong(AppPreferences.ACTIVE_STORE_ID, 0L)
        saveDeliveryAddress(storeId)

        addToCart("Orange juice", 8.5, "No sugar")
        // Size takes one option: Large replaces Medium.
        addToCart("Margherita", 49.9, "Medium", "Large")
        // The cart page, made with the store page before the store was known.
        parent.navigateTo("cart")
        // The page is looked up again after sign-in, so the reference is a var.
        var review = parent.childFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        // 8.50 + 49.90 (Large), and the address's fee of 5.00.
        idleUntil { Math.abs((review.mSubtotalPrice ?: 0.0) - 58.4) < 0.001 && Math.abs((review.mTotalPrice ?: 0.0) - 63.4) < 0.001 }
        // The names are sorted because the cart's order is not relied on.
        assertEquals(listOf("Margherita", "Orange juice"), loadCart(storeId)!!.items!!.map { it.item!!.name!! }.sorted())

        signIn(storeId, "ana@example.com", "secret123")
        idleUntil { parent.loggedIn == true }
        // After sign-in the cart page is opened again and looked up anew.
        parent.navigateTo("cart")
        review = parent.childFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        val sent = placeCashOrder(review)
        assertEquals(listOf("Margherita", "Orange juice"), sent.items.map { it.name!! }.sorted())
        // The cart is emptied asynchronously after the order is sent.
        idleUntil { loadCart(storeId)!!.items.orEmpty().isEmpty() }

        // The next cart holds only what is added after the order.
        addToCart("Orange juice", 8.5, "With sugar")
        idleUntil { loadCart(storeId)!!.items.orEmpty().isNotEmpty() }
        assertEquals(listOf("Orange juice"), loadCart(storeId)!!.items!!.map { it.item!!.name!! })
        // Only the new juice counts toward the subtotal: 8.50.
        assertEquals(8.5, loadCart(storeId)!!.cart!!.subtotalPrice, 0.001)
    }
}
