/*
 * Drives StoreActivity against DeliveryServer with the main looper paused, so nothing the app
 * posts runs until a test idles it; every action is therefore followed by idleUntil on the state
 * it should lead to. Each test starts its own server, optionally editing the loaded JSON data
 * first, and stopServer frees the port afterwards. openStore waits in two stages, first for the
 * StoreFragment's view and then for its first menu item row. The helpers that read or click rows
 * scroll the RecyclerView and wait for a view holder, because holders exist only for rows that
 * have been laid out.
 */
package com.ellenia.direto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.activities.MemberGetMemberCodeActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AboutUsFragment
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.fragments.NotificationsFragment
import com.ellenia.direto.fragments.ScheduleOrderFragment
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.model.entity.ItemsList
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.services.NotificationService
import com.ellenia.hotCrocPizza.R
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer
import java.time.Clock

/**
 * The store screen as the app opens it (StoreActivity with the store's encoded name) against the
 * server stand-in: the menu, the open/closed status and the item-click rules.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StoreMenuTest {

    /**
     * Nullable so stopServer only stops a server this test started.
     */
    private var server: DeliveryServer? = null

    @Before
    fun signedOut() {
        // Runs before every test, so each one begins with the preferences freshPreferences sets
        // up.
        AccountTestSupport.freshPreferences()
    }

    @After
    fun stopServer() {
        // Frees DeliveryServer.DEFAULT_PORT for the next test's server.
        server?.stop()
    }

    /**
     * edit receives the whole loaded data object before start, so each change a test needs must be
     * made in it.
     */
    private fun startServer(edit: (JsonObject) -> Unit = {}) {
        val data = DeliveryServer.loadData()
        edit(data)
        // The server is given the real system clock, so the test runs against the current date and
        // time.
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT, data, Clock.systemDefaultZone())
    }

    private fun openStore(encodedName: String): StoreFragment {
        // encodedName selects the store, as in "downtown" or "riverside".
        val intent = IntentsFactory.createStoreIntent(app(), encodedName)
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        // Safe calls and == true count a missing parent, child or view as "not yet" instead of
        // throwing while the fragments attach.
        idleUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().firstOrNull()
                    ?.childFragmentManager?.fragments?.any { it is StoreFragment && it.view != null } == true
        }
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
        val store = parent.childFragmentManager.fragments.filterIsInstance<StoreFragment>().first()
        // The second wait is for menu data: the fragment can have a view before any item row is
        // loaded.
        idleUntil { store.menuAdapter!!.rows.any { it is MenuAdapter.AdapterItem } }
        return store
    }

    /**
     * Only AdapterItem rows; in the tests below viewType 1 marks a category row and 2 an item row.
     */
    private fun rows(store: StoreFragment): List<MenuAdapter.AdapterItem> =
            store.menuAdapter!!.rows.filterIsInstance<MenuAdapter.AdapterItem>()

    /** Clicks the item's row as a user does, once the list has laid it out. */
    private fun clickItem(store: StoreFragment, name: String) {
        // The index is taken in the adapter's full row list, because that is the position the
        // RecyclerView uses.
        val position = store.menuAdapter!!.rows.indexOfFirst { it is MenuAdapter.AdapterItem && it.item?.name == name }
        val list: RecyclerView = store.mRecyclerView!!
        // Scrolling makes the row due for layout; with the looper paused its holder appears only
        // after idling, hence the wait.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        // The click goes to the row's menu_item_content view, not to the item view itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.menu_item_content).performClick()
    }

    private fun statusText(store: StoreFragment): String? {
        // Row 0 holds the store_status view, so it is brought on screen the same way as an item
        // row.
        store.mRecyclerView!!.scrollToPosition(0)
        idleUntil { store.mRecyclerView!!.findViewHolderForAdapterPosition(0) != null }
        // The text may be null, hence the nullable result.
        return store.mRecyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<TextView>(R.id.store_status).text?.toString()
    }

    /** Closes the second store all week: every day has no shift. */
    private fun closeRiverside(data: JsonObject) {
        // The store is found by encoded_name, so the order of stores in the data does not matter.
        val riverside = data.getAsJsonArray("stores").map { it.asJsonObject }.first { it.get("encoded_name").asString == "riverside" }
        for (day in riverside.getAsJsonArray("business_hours")) {
            // Each day keeps its entry, but its list of shifts is replaced with an empty array.
            day.asJsonObject.add("shifts", JsonArray())
        }
    }

    @Test
    fun menuListsTheStoresCategoriesAndItems() {
        startServer()
        val store = openStore("downtown")

        val rows = rows(store)
        // Categories and items are expected in the order the server serves them.
        val categories = rows.filter { it.viewType == 1 }.map { it.category!!.name }
        assertEquals(listOf("Pizzas", "Drinks", "Desserts"), categories)
        val items = rows.filter { it.viewType == 2 }.map { it.item!!.name }
        assertEquals(listOf("Margherita", "Two-flavour pizza", "Pepperoni", "Soda can", "Orange juice", "Brownie"), items)
        // Each item follows its own category.
        val brownie = rows.indexOfFirst { it.item?.name == "Brownie" }
        // The row just above a category's first item is that category's row.
        assertEquals("Desserts", rows[brownie - 1].category!!.name)
        // The store's name is set apart from the menu rows, so it is waited for.
        idleUntil { store.mStoreName == "Downtown" }
    }

    @Test
    fun openStoreShowsUntilWhenItIsOpen() {
        startServer()
        val store = openStore("downtown")

        // mIsOpenNow is waited for first, so the status row is read after the open state is known.
        idleUntil { store.mIsOpenNow }
        val status = statusText(store)
        assertNotNull(status)
        // Formatting open_until with an empty argument and trimming leaves the text around the
        // placeholder, so the check does not depend on the actual closing time.
        assertTrue(status, status!!.startsWith(app().getString(R.string.open_until, "").trim()))
    }

    @Test
    fun closedStoreShowsClosedStatusAndAlertsOnItemClick() {
        startServer { closeRiverside(it) }
        val store = openStore("riverside")

        // statusText runs on each round of the wait, scrolling back to the top each time.
        idleUntil { statusText(store) == app().getString(R.string.store_unavailable_now) }
        // An ACTIVE item is picked so that the alert comes from the closed store, not from an
        // unavailable item.
        val item = rows(store).first { it.viewType == 2 && it.item!!.status == "ACTIVE" }.item!!.name!!
        clickItem(store, item)

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(textShown(dialog, app().getString(R.string.store_unavailable_now)))
    }

    @Test
    fun unavailableItemOpensNothingWhileAnAvailableOneGoesOn() {
        startServer()
        val store = openStore("downtown")
        val activity = store.requireActivity()

        // The stand-in's inactive pizza has no reason text: the tap is ignored.
        clickItem(store, "Pepperoni")
        // One idle lets a dialog or a screen start appear before both are checked as absent.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // An available item goes on: with no address yet the item is kept and the address is
        // asked for first (the store takes scheduled orders, but not only those).
        clickItem(store, "Margherita")
        // The selected item is kept on the fragment while the address screen is shown.
        idleUntil { store.mSelectedItem != null }
        idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == AddressActivity::class.java.name }
        // No scheduler fragment is expected here, because this store takes orders that are not
        // scheduled.
        assertNull(store.childFragmentManager.findFragmentByTag("ScheduleOrderFrag"))
        assertEquals("Margherita", store.mSelectedItem!!.name)

        // With the address back, the item's options open at once, and the address is not asked again.
        val addressScreen = shadowOf(activity).nextStartedActivity
        // The result carries the server's address under "resultAddress", as the address screen
        // gives it back.
        shadowOf(activity).receiveResult(addressScreen, Activity.RESULT_OK,
                Intent().putExtra("resultAddress", ReviewTestSupport.deliveryAddress()))
        val next = shadowOf(activity).nextStartedActivity
        // Fragment screens are started through DeliveryActivity, which names the fragment in
        // EXTRA_FRAGMENT.
        assertEquals(ItemOptionsFragment::class.java.name, next.getStringExtra(DeliveryActivity.EXTRA_FRAGMENT))
        shadowOf(Looper.getMainLooper()).idle()
        // After idling there is no further start, so the address is not asked for a second time.
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aStoreOfScheduledOrdersOnlyAsksTheTimeFirstAndKeepsItOnTheCart() {
        // Only the first store in the data gets only_scheduled_orders set to 1.
        startServer { it.getAsJsonArray("stores")[0].asJsonObject.getAsJsonObject("settings").addProperty("only_scheduled_orders", 1) }
        val store = openStore("downtown")

        clickItem(store, "Margherita")
        // The scheduler fragment can exist before it has built its date picker, so the wait is for
        // the picker.
        idleUntil {
            (store.childFragmentManager.findFragmentByTag("ScheduleOrderFrag") as ScheduleOrderFragment?)?.datePickerDialog != null
        }
        val scheduler = store.childFragmentManager.findFragmentByTag("ScheduleOrderFrag") as ScheduleOrderFragment
        // The picker's callbacks are called directly, with the last offered day and its first
        // hour.
        ReviewTestSupport.pickLastOfferedSlot(scheduler)

        // Then the address, with the chosen time kept on the store's cart.
        idleUntil { shadowOf(store.requireActivity()).peekNextStartedActivity()?.component?.className == AddressActivity::class.java.name }
        // 0 stands for no active store; the cart is looked up by the saved store id.
        val storeId = AppPreferences.getInstance().getLong(AppPreferences.ACTIVE_STORE_ID, 0L)
        // A timestamp later than now shows that the scheduled time was kept on the cart.
        idleUntil { (ReviewTestSupport.loadCart(storeId)?.cart?.scheduledTimestamp ?: 0L) > System.currentTimeMillis() }
    }

    @Test
    fun menuPageToolbarOpensAboutUsNotificationsSearchAndMemberGetMember() {
        startServer()
        // Signed in for store 1 before the store opens, so the user's menu entries can show.
        AccountTestSupport.signIn(1L, "ana@example.com", "secret123")
        val store = openStore("downtown")
        val activity = store.requireActivity()

        // The menu page's own toolbar is the action bar, with the entries the store and user allow.
        val menu = store.mToolbar!!.menu
        // Entries become visible once the store and user data arrive, so visibility is waited for.
        idleUntil { menu.findItem(R.id.about_us)?.isVisible == true && menu.findItem(R.id.member_get_member)?.isVisible == true }
        // Fragment screens are matched by EXTRA_FRAGMENT and plain activities by class name, so
        // one map holds both kinds.
        val screens = mapOf(R.id.about_us to AboutUsFragment::class.java.name, R.id.notifications to NotificationsFragment::class.java.name,
                R.id.search to SearchMenuFragment::class.java.name, R.id.member_get_member to MemberGetMemberCodeActivity::class.java.name)
        for ((id, screen) in screens) {
            // performIdentifierAction returns true only when the entry was handled.
            assertTrue(menu.performIdentifierAction(id, 0))
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val started = shadowOf(activity).nextStartedActivity
            // The elvis falls back to the component class name for a start that has no
            // EXTRA_FRAGMENT.
            assertEquals(screen, started.getStringExtra(DeliveryActivity.EXTRA_FRAGMENT) ?: started.component!!.className)
        }
    }

    // A screen tall enough for the dialog to lay out its list of hours.
    @Test
    @Config(qualifiers = "h1000dp")
    fun moreInfoListsTheHoursOfEveryDay() {
        startServer()
        val store = openStore("riverside")
        // The dialog is opened only after all seven days of hours have loaded.
        idleUntil { store.mBusinessHours?.size == 7 }
        store.showMoreInfo()
        val hours = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.business_hours)
        // Monday's row shows its first shift.
        idleUntil { hours.findViewHolderForAdapterPosition(1) != null }
        // Shift times are expected with seconds included, as the data holds them.
        assertEquals(app().getString(R.string.business_hour_shift, "11:00:00", "15:00:00"),
                hours.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.firstShift).text.toString())
    }

    @Test
    fun lastOrderLineReadsTheStatusAnOrderPushBrings() {
        startServer()
        val store = openStore("downtown")
        // Order id 42 is the one the push below refers to, with status "WAITING" before it.
        val history = PurchaseHistory(42L, 1L, System.currentTimeMillis(), "WAITING", "R$ 30,00", "Cash", false, ItemsList(), null)
        // The history is saved through the store presenter's own repository, so the last-order
        // line picks it up.
        store.presenter.mPurchaseHistoryRepository.save(history, null)
        idleUntil { store.mLastOrderStatus!!.text.toString() == app().getString(R.string.status_waiting) }

        // An order_changed push for order 42 with IN_TRANSIT should update the line already shown,
        // without reopening the store.
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "order_changed"); putString("order_id", "42"); putString("order_status", "IN_TRANSIT")
        }))
        idleUntil { store.mLastOrderStatus!!.text.toString() == app().getString(R.string.status_on_the_way) }
    }

    @Test
    fun moreInfoOpensTheDeliveryAreasWithTheirFees() {
        startServer()
        val store = openStore("downtown")
        store.mRecyclerView!!.scrollToPosition(0)
        idleUntil { store.mRecyclerView!!.findViewHolderForAdapterPosition(0) != null }
        // The more_info button sits in the header row at position 0.
        store.mRecyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more_info).performClick()
        // Tapping delivery_areas in the dialog starts the areas screen, which is captured below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delivery_areas).performClick()

        val intent = shadowOf(store.requireActivity()).nextStartedActivity
        // The screen is built directly from the captured intent, because Robolectric does not
        // start it by itself.
        val areas = Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup().get()
        val list = areas.findViewById<LinearLayout>(R.id.fees_list)
        // The data gives three fee rows.
        idleUntil { list.childCount == 3 }
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // The first row is expected to begin with the area's name followed by "(zip code)"; the
        // third is a distance band with its percentage fee.
        assertTrue(rows[0], rows[0].startsWith("Centre (zip code): "))
        assertEquals("3 to 6 km: 10%", rows[2])
    }
}
