/*
 * Runs the payment screens in an OnlinePaymentActivity under Robolectric with a paused main
 * looper. start resets preferences, starts the server with the given JSON, signs the given user
 * in, saves the delivery address and fills a 30.00 cart. open then builds the activity, naming the
 * fragment class through EXTRA_FRAGMENT, and returns that fragment. Tests press finish and judge
 * the outcome by whether the order-sent dialog shows and whether the stored cart was emptied,
 * since an order that goes through clears it.
 */
package com.ellenia.direto

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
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
import com.ellenia.direto.activities.OnlinePaymentActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.NewCardFormFragment
import com.ellenia.direto.fragments.OnlinePaymentFragment
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.holders.PaymentMethodViewHolder
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.OnlinePaymentPresenter
import com.ellenia.hotCrocPizza.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer

/**
 * Paying for the order: on delivery with change, with a saved card, with a new card, and the rules
 * and server answers the payment screens rest on, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReviewPaymentTest {

    /**
     * Nullable, so stopServer does nothing when a test fails before start assigns it.
     */
    private var server: DeliveryServer? = null
    private lateinit var store: Store

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * The given user signed in at the first store with a delivery address in the centre (fee 5.00)
     * and a cart of 30.00: the order total is 35.00.
     */
    private fun start(data: JsonObject = DeliveryServer.loadData(), email: String = "ana@example.com",
                      password: String = "secret123") {
        AccountTestSupport.freshPreferences()
        server = ReviewTestSupport.startServer(data)
        store = saveCurrentStore()
        signIn(store.storeId, email, password)
        saveDeliveryAddress(store.storeId)
        fillCart(store.storeId, BROWNIE, BROWNIE, SODA)
    }

    /**
     * Generic over the fragment class: its name goes into the intent, and the same class picks the
     * instance back out. first() throws when no such fragment was added.
     */
    private fun <T> open(fragment: Class<T>): T {
        val intent = Intent(app(), OnlinePaymentActivity::class.java)
                .putExtra(DeliveryActivity.EXTRA_FRAGMENT, fragment.name)
        val activity = Robolectric.buildActivity(OnlinePaymentActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance(fragment).first()
    }

    /**
     * Only laid-out children are read, so rows scrolled off screen are not returned.
     */
    private fun paymentRows(fragment: PaymentMethodsFragment): List<PaymentMethodViewHolder> {
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? PaymentMethodViewHolder }
    }

    /** Opens the offline payment screen and picks the method with this name. */
    private fun payOffline(method: String): PaymentMethodsFragment {
        val fragment = open(PaymentMethodsFragment::class.java)
        // Waits for all three offline methods and the total text before picking, so the click
        // lands on a bound row.
        idleUntil { paymentRows(fragment).size == 3 && fragment.mTotalView!!.text.isNotEmpty() }
        // first throws when no row carries this label.
        paymentRows(fragment).first { it.mItem.label == method }.itemView.performClick()
        return fragment
    }

    /**
     * Returns false while no dialog has been shown, so it can be polled.
     */
    private fun checkoutDoneShown(): Boolean =
            ShadowDialog.getLatestDialog()?.let { it.isShowing && textShown(it, app().getString(R.string.order_sent)) } ?: false

    /**
     * Change of 50 covers the 35.00 total, so the order is sent.
     */
    @Test
    fun payOfflineWithChangeAndTheServerConfirms() {
        start()
        val fragment = payOffline("Cash")

        fragment.mChangeAmountView!!.setText("50")
        fragment.mFinishButton!!.performClick()

        idleUntil { checkoutDoneShown() }
        // The order went through: the cart is emptied for the next one.
        idleUntil { loadCart(store.storeId)!!.cart!!.subtotalPrice == 0.0 }
    }

    @Test
    fun payWithASavedCard() {
        start()
        val fragment = open(OnlinePaymentFragment::class.java)
        // One entry in the spinner means the saved card has loaded.
        idleUntil { fragment.mCardsSpinner!!.adapter?.count == 1 }

        fragment.finishButton!!.performClick()

        idleUntil { checkoutDoneShown() }
        // The history entry has the order's items, and the next cart keeps what is added to it.
        idleUntil { loadCart(store.storeId)!!.items!!.isEmpty() }
        val presenter = fragment.presenter as OnlinePaymentPresenter
        var histories: List<PurchaseHistory>? = null
        // The history is read on a separate thread and joined, which keeps the database query off
        // the main thread.
        Thread { histories = presenter.purchaseHistoryRepository!!.dao.allPurchaseHistories }.apply { start(); join() }
        // The names are sorted, so the check does not depend on the stored order.
        assertEquals(listOf("Brownie", "Brownie", "Soda can"), histories!!.single().items.map { it.name!! }.sorted())
        // A soda added after the order must be the only entry: nothing from the sent order carries
        // into the next cart.
        fillCart(store.storeId, SODA)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Soda can"), loadCart(store.storeId)!!.items!!.map { it.item!!.name })
    }

    @Test
    fun finishWithNoSavedCardAndNoNewOneSendsNothing() {
        // Bruno has no saved card.
        start(email = "bruno@example.com", password = "pass4567")
        val fragment = open(OnlinePaymentFragment::class.java)
        // A single idle is enough, since there are no cards to load for this user.
        shadowOf(Looper.getMainLooper()).idle()

        fragment.finishButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(checkoutDoneShown())
        // All three entries are still in the cart, so nothing was sent.
        assertEquals(3, loadCart(store.storeId)!!.items!!.size)
    }

    @Test
    fun addANewCard() {
        start()
        val fragment = open(OnlinePaymentFragment::class.java)
        idleUntil { fragment.mCardsSpinner!!.adapter != null }

        fragment.mUseAnotherCardButton!!.performClick()
        // The form is a child fragment of the payment screen, shown by the use-another-card
        // button.
        val form = fragment.childFragmentManager.fragments.filterIsInstance<NewCardFormFragment>().first()
        idleUntil { form.mNumberView != null }
        // A four-digit number fails validation, so the first finish only marks the field.
        form.mNumberView!!.setText("4111")
        form.mHolderView!!.setText("ANA LIMA")
        form.mExpirationView!!.setText("12/30")
        form.mCvcView!!.setText("123")
        fragment.finishButton!!.performClick()
        idleUntil { form.mNumberView!!.error?.toString() == app().getString(R.string.invalid_card_number) }

        // The corrected number loses its error and the order goes.
        form.mNumberView!!.setText("4111111111111111")
        fragment.finishButton!!.performClick()
        // The click clears the error at once, before any idling.
        assertEquals(null, form.mNumberView!!.error)
        idleUntil { checkoutDoneShown() }
    }

    // Rules

    @Test
    fun changeMustCoverTheTotal() {
        start()
        val fragment = payOffline("Cash")

        // 20 is below the 35.00 total, so the change is refused.
        fragment.mChangeAmountView!!.setText("20")
        fragment.mFinishButton!!.performClick()

        messageShown(fragment.activity!!, app().getString(R.string.invalid_change))
        // Nothing was sent: the cart is still there.
        assertEquals(30.0, loadCart(store.storeId)!!.cart!!.subtotalPrice, 0.001)
    }

    @Test
    fun aMethodTheStoreDoesNotTakeIsRefused() {
        val data = DeliveryServer.loadData()
        // The data object is kept so the store can be changed while the screen is open.
        start(data)
        val fragment = payOffline("Debit card on delivery")
        // The store stops taking payment on delivery after the screen listed its methods.
        data.getAsJsonArray("stores")[0].asJsonObject.addProperty("offline_payment_available", false)

        fragment.mFinishButton!!.performClick()

        // The refusal comes from the server and names the store.
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && textShown(it, "Downtown only takes online payments") } ?: false }
        assertEquals(30.0, loadCart(store.storeId)!!.cart!!.subtotalPrice, 0.001)
    }

    @Test
    fun missingUserInformationAsksToCompleteTheProfile() {
        // The store needs the user's document, which Bruno has not given.
        val data = ReviewTestSupport.dataWithFirstStore {
            it.add("required_user_fields", JsonArray().apply { add("document") })
        }
        start(data, "bruno@example.com", "pass4567")
        val fragment = payOffline("Debit card on delivery")

        fragment.mFinishButton!!.performClick()

        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && textShown(it, app().getString(R.string.incomplete_profile)) } ?: false }
    }

    @Test
    fun needBillingAddressAsksForIt() {
        // The store requires a billing address for online payment, and the saved card is used as
        // it is.
        start(ReviewTestSupport.dataWithFirstStore { it.addProperty("online_requires_billing_address", true) })
        val fragment = open(OnlinePaymentFragment::class.java)
        idleUntil { fragment.mCardsSpinner!!.adapter?.count == 1 }

        fragment.finishButton!!.performClick()

        val message = app().getString(R.string.we_need_your_billing_address)
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && textShown(it, message) } ?: false }
        // A cart that still holds its subtotal shows the order was not sent.
        assertTrue(loadCart(store.storeId)!!.cart!!.subtotalPrice > 0.0)
    }
}
