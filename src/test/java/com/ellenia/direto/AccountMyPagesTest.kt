/*
 * Drives the signed-in account screens under Robolectric against a DeliveryServer started for each
 * test. Setup clears preferences, starts the server, saves the current store and signs in, so
 * every test opens its activity with a user already signed in. With the looper paused, main-thread
 * work runs only when the looper is idled, so each step waits through idleUntil on a view or on
 * server state before asserting. Two tests skip the screens: one binds MyOrdersAdapter rows by
 * hand, the other calls NotificationsPresenter directly and reads the outcome back from the
 * server.
 */
package com.ellenia.direto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.AccountTestSupport.signIn
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.ReviewTestSupport.BROWNIE
import com.ellenia.direto.ReviewTestSupport.SODA
import com.ellenia.direto.ReviewTestSupport.fillCart
import com.ellenia.direto.ReviewTestSupport.loadCart
import com.ellenia.direto.ReviewTestSupport.placeCashOrder
import com.ellenia.direto.ReviewTestSupport.saveDeliveryAddress
import com.ellenia.direto.activities.MemberGetMemberCodeActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.adapters.MyOrdersAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryAdapterFactory
import com.ellenia.direto.fragments.AboutUsFragment
import com.ellenia.direto.fragments.MemberGetMemberCodeFragment
import com.ellenia.direto.fragments.MyOrdersFragment
import com.ellenia.direto.fragments.NotificationsFragment
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.holders.MyOrderViewHolder
import com.ellenia.direto.model.Order
import com.ellenia.direto.model.entity.Notification
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.NotificationsPresenter
import com.ellenia.hotCrocPizza.R
import com.google.gson.GsonBuilder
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer

/**
 * The signed-in user's pages: orders (and repeating one), notifications, the member-get-member
 * code and about us, and the rules behind them.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountMyPagesTest {

    // A fresh server for each test, so what one test changes (accounts, read notifications) does
    // not reach the next.
    private lateinit var server: DeliveryServer

    /**
     * Every test starts the server on the same DEFAULT_PORT, so it has to be stopped before the
     * next one starts.
     */
    @After
    fun stopServer() {
        server.stop()
    }

    private lateinit var store: Store

    /**
     * The saved store is kept in store; signIn and the later address and time assertions use it.
     */
    @Before
    fun signedIn() {
        AccountTestSupport.freshPreferences()
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        store = saveCurrentStore()
        signIn(store.storeId, "ana@example.com", "secret123")
    }

    private fun hosted(fragment: Class<*>): DeliveryActivity {
        // DeliveryActivity is given the fragment's class name in EXTRA_FRAGMENT; setup() takes the
        // activity through create, start and resume.
        val intent = Intent(app(), DeliveryActivity::class.java).putExtra(DeliveryActivity.EXTRA_FRAGMENT, fragment.name)
        return Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup().get()
    }

    /** Repeats the newest order from My orders; returns the store screen, on its cart page. */
    private fun repeatNewestOrder(pickTakeout: Boolean): StoreParentFragment {
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
        // The orders page is opened only once the store screen reports a logged-in user.
        idleUntil { parent.loggedIn == true }
        parent.navigateTo("orders")
        val orders = parent.childFragmentManager.fragments.filterIsInstance<MyOrdersFragment>().first()
        val list = orders.mRecyclerView!!
        // Five orders are expected from the server, and findViewHolderForAdapterPosition returns
        // null until row 0 is laid out, so both are awaited.
        idleUntil { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.repeat_order_button).performClick()
        if (pickTakeout) {
            // No address is chosen yet: the take-out option of the delivery method question.
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val chooser = ShadowDialog.getLatestDialog() as AlertDialog
            chooser.listView.performItemClick(null, 0, 0)
        }

        // The repeat is done when the cart tab is showing with the order's two items in it.
        idleUntil { parent.loadedTabs[parent.currentTabSelected] == "cart" && parent.mNumberOfItemsInCart == 2 }
        return parent
    }

    @Test
    fun ordersListedAndOneRepeatedForTakeoutReachesTheServer() {
        val parent = repeatNewestOrder(pickTakeout = true)
        val review = parent.childFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        idleUntil { review.mIsTakeout }
        // Picked up at the store's address, in the store's take-out time.
        assertEquals(app().getString(R.string.takeout_address, store.address.getFullAddress()), review.mAddressView!!.text.toString())
        assertEquals(app().getString(R.string.takeout_time, store.takeoutTime.toString()), review.mSummaryView!!.text.toString())

        // The pizza goes again with the options it had, and a Brownie added next with it; the
        // confirmation gives the pick-up address and minutes.
        fillCart(store.storeId, BROWNIE)
        val sent = placeCashOrder(review)
        // placeCashOrder returns the order as it was sent, and sorting the names makes the check
        // independent of item order: two repeated items plus the added Brownie give three names.
        assertEquals(listOf("Brownie", "Brownie", "Margherita"), sent.items.map { it.name!! }.sorted())
        assertEquals("Pick up at ${store.address.getFullAddress()} in ${store.takeoutTime} minutes",
                ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.additional_info)!!.text.toString())

        // The next cart starts empty and keeps what is added through a delivery address pick, and
        // the summary follows the address.
        fillCart(store.storeId, SODA)
        review.onAddressClick()
        val address = ReviewTestSupport.deliveryAddress()
        // The address picker started by onAddressClick is answered by hand: its intent gets
        // RESULT_OK with the address in the resultAddress extra.
        shadowOf(review.activity).receiveResult(shadowOf(review.activity).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("resultAddress", address))
        idleUntil { review.mAddressView!!.text.toString() == address.getFullAddress() }
        // With a delivery address the summary shows the store's minimum-to-maximum waiting time
        // instead of the take-out minutes.
        assertEquals(app().getString(R.string.checkout_done_waiting_time, store.minWaitingTime.toString(), store.maxWaitingTime.toString()),
                review.mSummaryView!!.text.toString())
        // Runs the tasks still queued on the paused main looper before the cart is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Soda can"), loadCart(store.storeId)!!.items!!.map { it.item!!.name })
    }

    @Test
    fun anOrderRepeatedWithTheChosenAddressReachesTheServer() {
        // An address is saved first, and repeatNewestOrder is told not to answer the
        // delivery-method chooser.
        saveDeliveryAddress(store.storeId)
        val parent = repeatNewestOrder(pickTakeout = false)
        val review = parent.childFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        // Placing waits until a delivery fee has been set on the review page.
        idleUntil { review.mDeliveryFee != null }

        val sent = placeCashOrder(review)
        // Just the two repeated items: unlike the take-out test, nothing is added to the cart.
        assertEquals(listOf("Brownie", "Margherita"), sent.items.map { it.name!! }.sorted())
    }

    @Test
    fun notificationsListedAndMarkedRead() {
        val activity = hosted(NotificationsFragment::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().first()
        // Three notifications are expected from the server for this account.
        idleUntil { fragment.recyclerView.adapter?.itemCount == 3 }
        assertTrue(textShown(activity, "Free delivery"))

        // Loading the list marks every unread one as read on the server.
        val preferences = AppPreferences.getInstance()
        idleUntil {
            // On each poll, reads the list straight from the server with a blocking RxJava call,
            // until every entry is read.
            app().webservices.notifications(preferences.getBrand(app()), preferences.getStore(app()))
                    .toBlocking().first().notificationsList!!.notifications!!.all { it.isRead == true }
        }
    }

    @Test
    fun memberGetMemberCodeShown() {
        val activity = Robolectric.buildActivity(MemberGetMemberCodeActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MemberGetMemberCodeFragment>().first()

        // The code comes from the server; once it shows, the code block is visible and the empty
        // view hidden.
        idleUntil { fragment.mCode!!.text.toString() == "ANA-FRIENDS" }
        assertEquals(View.VISIBLE, fragment.mCodeContainer!!.visibility)
        assertEquals(View.GONE, fragment.mEmptyView!!.visibility)

        // The shared text ends with the store's link on the site.
        fragment.mSendCodeMessageButton!!.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started activity is a chooser; the send intent carrying the text sits in its
        // EXTRA_INTENT extra.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        // The link must stand on its own last line, after a newline.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + app().baseUrl + "demo-brand/downtown"))
    }

    @Test
    fun aboutUsShown() {
        val activity = hosted(AboutUsFragment::class.java)

        idleUntil { textShown(activity, "Downtown kitchen of Demo Brand. Wood-fired pizzas since 2010.") }
        // Besides the body text, the page's toolbar title is checked.
        assertEquals("Our kitchen", activity.supportFragmentManager.fragments.filterIsInstance<AboutUsFragment>().first().mToolbar!!.title.toString())
    }

    @Test
    fun onlyRepeatableOrdersOfferTheRepeatButton() {
        val gson = GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create()).create()
        // All four orders share one id, empty items and one created time; only the flags appended
        // through fields differ.
        fun order(fields: String): Order =
                gson.fromJson("{\"id\": 5001, \"items\": [], \"created\": \"2026-11-02T19:30:00-03:00\"$fields}", Order::class.java)
        val orders = listOf(
                order(", \"is_from_admin\": 0, \"can_be_repeated\": true"),
                order(", \"is_from_admin\": 0, \"can_be_repeated\": false"),
                order(", \"is_from_admin\": 1, \"can_be_repeated\": true"),
                order(", \"is_from_admin\": 0"))
        // The adapter is given an unattached fragment, and its rows are created and bound by hand,
        // without a RecyclerView.
        val adapter = MyOrdersAdapter(MyOrdersFragment())
        adapter.setOrders(orders)

        val shown = orders.indices.map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(app()), 0) as MyOrderViewHolder
            adapter.onBindViewHolder(holder, position)
            // Each row records whether its repeat button is visible.
            holder.itemView.findViewById<Button>(R.id.repeat_order_button).visibility == View.VISIBLE
        }
        // Orders that can't be repeated and the admin's order (1) don't; a missing flag counts as
        // repeatable.
        assertEquals(listOf(true, false, false, true), shown)
    }

    @Test
    fun onlyNotificationsMarkedUnreadAreSentAsRead() {
        val presenter = NotificationsPresenter()
        // The presenter is created with no saved state before markNotificationsAsRead is called on
        // it.
        presenter.onCreate(null)
        fun notification(id: String?, read: Boolean?) = Notification().apply { this.id = id; isRead = read }

        // 1 is unread here, 2 has no read flag, 3 is already read: only 1 is sent.
        NotificationsPresenter.markNotificationsAsRead(presenter,
                listOf(notification("1", false), notification("2", null), notification("3", true), notification(null, false)))

        val preferences = AppPreferences.getInstance()
        fun readIds() = app().webservices.notifications(preferences.getBrand(app()), preferences.getStore(app()))
                .toBlocking().first().notificationsList!!.notifications!!.filter { it.isRead == true }.map { it.id }
        // Waits for the first read id to appear, then requires it to be the only one.
        idleUntil { readIds().isNotEmpty() }
        assertEquals(listOf("1"), readIds())
    }
}
