/*
 * Runs the cart page in a Robolectric activity with a paused main looper, so nothing advances
 * until a test idles the looper, mostly through idleUntil. Each test calls start to reset
 * preferences, start the server with its JSON data, sign in and fill the cart. openReview then
 * builds DeliveryActivity with the cart intent and waits for the page to finish loading. Tests
 * click through the page and its dialogs, reached through ShadowDialog.getLatestDialog, and check
 * the fragment's fields, the stored cart from loadCart, or the next started activity. The server
 * is stopped after every test.
 */
package com.ellenia.direto

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.widget.EditText
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.messageShown
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.AccountTestSupport.signIn
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.ReviewTestSupport.BROWNIE
import com.ellenia.direto.ReviewTestSupport.SODA
import com.ellenia.direto.ReviewTestSupport.fillCart
import com.ellenia.direto.ReviewTestSupport.loadCart
import com.ellenia.direto.ReviewTestSupport.saveDeliveryAddress
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.ScheduleOrderFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer
import java.util.Calendar

/**
 * The cart page: reviewing a cart and going on to payment, vouchers, scheduling, and the rules the
 * page rests on (totals, minimum order, closed store), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReviewCheckoutTest {

    /**
     * Nullable so a test can stop the server itself and clear the field, which leaves nothing for
     * stopServer to stop a second time.
     */
    private var server: DeliveryServer? = null
    private lateinit var store: Store

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Ana signed in at the first store, with a delivery address in the centre (fee 5.00) and the
     * given cart.
     */
    private fun start(data: JsonObject = DeliveryServer.loadData(), vararg cart: Triple<Long, String, Double>) {
        // Preferences are cleared first. Sign-in, address and cart all use the store id that
        // saveCurrentStore returns, so it must come before them.
        AccountTestSupport.freshPreferences()
        server = ReviewTestSupport.startServer(data)
        store = saveCurrentStore()
        signIn(store.storeId, "ana@example.com", "secret123")
        saveDeliveryAddress(store.storeId)
        fillCart(store.storeId, *cart)
    }

    private fun openReview(): Pair<DeliveryActivity, ReviewOrderFragment> {
        val intent = IntentsFactory.cartIntent(app(), ArrayList())
        val activity = Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup().get()
        // first() throws when setup has not attached a ReviewOrderFragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        // Loaded: cart, store and user shown, and the totals worked out with the address's fee.
        idleUntil { fragment.mFinishButtonState != 0 && fragment.mIsLogged && fragment.mDeliveryFee != null }
        return Pair(activity, fragment)
    }

    /**
     * The cast reaches the presenter fields the tests read, such as cart, address and
     * subscription.
     */
    private fun presenter(fragment: ReviewOrderFragment) = fragment.getPresenter() as ReviewOrderPresenter

    /**
     * Two brownies and a soda: 2 x 12.00 + 6.00 = 30.00, and the 5.00 fee makes 35.00. The brownie
     * price follows from the nine-brownie total of 108.00 further down.
     */
    @Test
    fun reviewCartAndGoOnToPayment() {
        // The cart vararg is named because data comes first with a default value.
        start(cart = *arrayOf(BROWNIE, BROWNIE, SODA))
        val (activity, fragment) = openReview()

        assertEquals(30.0, fragment.mSubtotalPrice!!, 0.001)
        assertEquals(35.0, fragment.mTotalPrice!!, 0.001)
        // Button state is 2 here, against 1 in the below-minimum case, where the button is
        // disabled.
        assertEquals(2, fragment.mFinishButtonState)

        fragment.mFinishButton!!.performClick()
        // The store takes online and offline payment: the user picks paying on delivery.
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.findViewById<android.view.View>(R.id.pay_offline)!!.performClick()

        // The address is checked with the server (same fee), then the payment screen opens.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        // The payment screen is a DeliveryActivity told through EXTRA_FRAGMENT which fragment
        // class to show.
        assertEquals(PaymentMethodsFragment::class.java.name, next.getStringExtra(DeliveryActivity.EXTRA_FRAGMENT))
        assertEquals(ReviewOrderFragment.PAYMENT_OFFLINE, fragment.mPaymentPreference)
    }

    private fun enterVoucher(fragment: ReviewOrderFragment, code: String) {
        // Tapping the voucher view opens a dialog with a text field; the positive button submits
        // what was typed.
        fragment.mVoucherView!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The field is found by walking the dialog's view tree, so the lookup goes by type rather
        // than by id.
        val input = findEditText(dialog.window!!.decorView)!!
        input.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first search that returns the first EditText it meets, or null when the tree holds
     * none.
     */
    private fun findEditText(view: android.view.View): EditText? {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findEditText(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * Both vouchers go through one page. The expired one comes first, so the total is seen
     * unchanged at 35.00 before the valid one lowers it.
     */
    @Test
    fun applyValidAndInvalidVoucher() {
        start(cart = *arrayOf(BROWNIE, BROWNIE, SODA))
        val (activity, fragment) = openReview()

        // An expired voucher: the server's reason is shown and nothing is taken off.
        enterVoucher(fragment, "SUMMER")
        messageShown(activity, "This voucher has expired")
        // The stored cart is checked as well as the screen.
        assertNull(loadCart(store.storeId)!!.cart!!.voucher)
        assertEquals(35.0, fragment.mTotalPrice!!, 0.001)

        // A valid voucher of R$ 5,00 is applied to the cart and comes off the total.
        enterVoucher(fragment, "FIVEOFF")
        // The stored cart and the fragment's total update separately, so each has its own wait;
        // 35.00 - 5.00 = 30.00.
        idleUntil { loadCart(store.storeId)!!.cart!!.voucher?.applied == true }
        idleUntil { Math.abs(fragment.mTotalPrice!! - 30.0) < 0.001 }
        assertEquals("FIVEOFF", loadCart(store.storeId)!!.cart!!.voucher!!.code)
        assertNotNull(fragment.mVoucherPrize)
    }

    @Test
    fun aVoucherCheckThatCannotReachTheServerEndsItsProgress() {
        start(cart = *arrayOf(BROWNIE, SODA))
        val (activity, fragment) = openReview()
        // The server is stopped after the page has loaded, so only the voucher check fails to
        // reach it. The field is cleared so that stopServer skips it.
        server!!.stop()
        server = null

        enterVoucher(fragment, "FIVEOFF")
        messageShown(activity, app().getString(R.string.generic_error))
        // The loading view must be GONE again after the error rather than left showing.
        assertEquals(android.view.View.GONE, fragment.view!!.findViewById<android.view.View>(R.id.loading).visibility)
    }

    @Test
    fun scheduleAnOrderForALaterSlot() {
        start(cart = *arrayOf(BROWNIE, BROWNIE, SODA))
        val (_, fragment) = openReview()

        // The scheduler is a child fragment tagged ScheduleOrderFrag; it is ready once its date
        // picker dialog exists.
        fragment.mScheduleView!!.performClick()
        idleUntil {
            fragment.childFragmentManager.findFragmentByTag("ScheduleOrderFrag")
                    ?.let { (it as ScheduleOrderFragment).datePickerDialog != null } ?: false
        }
        val scheduler = fragment.childFragmentManager.findFragmentByTag("ScheduleOrderFrag") as ScheduleOrderFragment
        // pickLastOfferedSlot makes the choice in the scheduler and returns the time it chose.
        val expected = ReviewTestSupport.pickLastOfferedSlot(scheduler)
        // The elvis turns a still-null timestamp into 0, so the wait goes on until a timestamp is
        // stored.
        idleUntil { (loadCart(store.storeId)!!.cart!!.scheduledTimestamp ?: 0L) > 0L }
        val scheduled = Calendar.getInstance().apply { timeInMillis = loadCart(store.storeId)!!.cart!!.scheduledTimestamp!! }
        // Only day, hour and minute are compared; seconds and milliseconds are left out.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), scheduled.get(Calendar.DAY_OF_YEAR))
        assertEquals(expected.get(Calendar.HOUR_OF_DAY), scheduled.get(Calendar.HOUR_OF_DAY))
        assertEquals(expected.get(Calendar.MINUTE), scheduled.get(Calendar.MINUTE))
        assertNotNull(fragment.mScheduledDescription)
        assertTrue(fragment.mScheduleView!!.text.contains(fragment.mScheduledDescription!!))
    }

    /** Picks "order now" for a cart scheduled for tomorrow; true when the delivery-closed notice shows. */
    private fun orderNowShowsDeliveryClosed(deliveryStatus: Int): Boolean {
        // Sets settings.delivery_status on the first store before the server starts. Because data
        // is given, the cart items can be passed by position.
        start(ReviewTestSupport.dataWithFirstStore { it.getAsJsonObject("settings").addProperty("delivery_status", deliveryStatus) },
                BROWNIE, BROWNIE, SODA)
        val (_, fragment) = openReview()
        // Scheduling goes straight through the presenter, for the same time tomorrow, and skips
        // the scheduler screen.
        presenter(fragment).scheduleOrder(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) })
        idleUntil { (presenter(fragment).cart?.cart?.scheduledTimestamp ?: 0L) > 0L }

        // With an order scheduled, finishing brings up a dialog whose negative button is the
        // order-now choice.
        fragment.mFinishButton!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The cleared schedule description shows the order is no longer scheduled before the
        // notice is read.
        idleUntil { fragment.mScheduledDescription == null }
        return fragment.mDeliveryClosedView!!.visibility == android.view.View.VISIBLE
    }

    @Test
    fun orderNowAtAnOpenStoreShowsNoDeliveryClosedNotice() {
        assertFalse(orderNowShowsDeliveryClosed(1))
    }

    @Test
    fun orderNowWithTheStoresDeliveryClosedShowsTheNotice() {
        assertTrue(orderNowShowsDeliveryClosed(0))
    }

    // Rules

    @Test
    fun freeDeliveryFromTheStoresMinimum() {
        // Nine brownies: 108.00, over the free-delivery minimum of 100.00.
        start(cart = *Array(9) { BROWNIE })
        val (_, fragment) = openReview()

        // The total equals the subtotal: over the minimum, the 5.00 fee is dropped.
        assertEquals(108.0, fragment.mSubtotalPrice!!, 0.001)
        assertEquals(108.0, fragment.mTotalPrice!!, 0.001)
    }

    @Test
    fun aChangedDeliveryFeeIsTheOneThePageAndTheOrderCarry() {
        // The test keeps its own handle on the server's data so it can change the fee after the
        // page has loaded.
        val data = DeliveryServer.loadData()
        start(data, BROWNIE, BROWNIE, SODA)
        val (activity, fragment) = openReview()
        // The centre's fee goes up on the server after the address was chosen.
        data.getAsJsonArray("stores")[0].asJsonObject.getAsJsonArray("delivery_areas")[0].asJsonObject.addProperty("price", 8.0)

        fragment.mFinishButton!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.pay_offline)!!.performClick()
        val money = { value: Double -> TextHelper.formatCurrency(activity, value) }
        // The dialog must name both the old and the new fee, formatted as currency: 5.00 and 8.00.
        idleUntil { ShadowDialog.getLatestDialog()?.let { textShown(it, activity.getString(R.string.delivery_fee_has_changed, money(5.0), money(8.0))) } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // 30.00 subtotal + 8.00 new fee = 38.00. The wait covers both the next screen and the new
        // total.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null && Math.abs(fragment.mTotalPrice!! - 38.0) < 0.001 }
        // mDeliveryFee holds the formatted text, so it is compared to money(8.0).
        assertEquals(money(8.0), fragment.mDeliveryFee)
        // The address is kept with the new fee, which the payment screen reads.
        assertEquals(8.0, presenter(fragment).address!!.deliveryFee!!.price!!, 0.001)
    }

    @Test
    fun belowTheMinimumOrderTheOrderCannotGoOn() {
        // One soda, at 6.00, is below the store's minimum order.
        start(cart = *arrayOf(SODA))
        val (activity, fragment) = openReview()

        assertEquals(1, fragment.mFinishButtonState)
        assertFalse(fragment.mFinishButton!!.isEnabled)
        // The handler is called directly, so the check inside it is tested and not only the
        // disabled button.
        fragment.onFinishClick()
        // One idle runs whatever the call queued before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // A null presenter subscription means no request was started.
        assertNull(presenter(fragment).subscription)
    }

    @Test
    fun closedStoreOffersToScheduleOrComeBackLater() {
        // noBusinessHours is passed as the function that edits the first store's data.
        start(ReviewTestSupport.dataWithFirstStore(ReviewTestSupport::noBusinessHours), BROWNIE, BROWNIE, SODA)
        val (activity, fragment) = openReview()

        fragment.mFinishButton!!.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(textShown(dialog, activity.getString(R.string.store_closed_schedule_question)))
        // "Schedule" opens the scheduler instead of going on to payment.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { fragment.childFragmentManager.findFragmentByTag("ScheduleOrderFrag") != null }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
