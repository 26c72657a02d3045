package com.ellenia.direto

import android.arch.lifecycle.Observer
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.activities.OnlinePaymentActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.ScheduleOrderFragment
import com.ellenia.direto.holders.PaymentMethodViewHolder
import com.ellenia.direto.model.Order
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.hotCrocPizza.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * Shared steps of the review and payment tests: a delivery address and a cart for the current
 * store, put on the device through the app's own repositories, and edits of the server data.
 */
object ReviewTestSupport {

    /** Brownie and soda can of the first store's menu: items without options. */
    val BROWNIE = Triple(105L, "Brownie", 12.0)
    val SODA = Triple(104L, "Soda can", 6.0)

    /** A presenter injected by the app's component, for its repositories. */
    private fun repositories(): ReviewOrderPresenter = ReviewOrderPresenter().also { app().component.inject(it) }

    /**
     * Asks the server for the address of a street of the store's delivery area (with its fee) and
     * keeps it as the address of the current store.
     */
    fun saveDeliveryAddress(storeId: Long): Address {
        // The repository answers through a callback, so the address is read only after idleUntil
        // has seen it set; a failed save never sets it and the wait does not end.
        var saved: Address? = null
        repositories().addressRepository.saveAddressWithTimestamp(deliveryAddress(), storeId) { saved = it }
        idleUntil { saved != null }
        return saved!!
    }

    /** The server's address of a street of the store's delivery area, as the address screen gives it. */
    fun deliveryAddress(): Address {
        val app = app()
        val preferences = AppPreferences.getInstance()
        val response = app.webservices.addressByZipcode(preferences.getBrand(app), preferences.getStore(app), "01010-000", "")
                .toBlocking().first()
        // The house number is fixed; the rest of the address, including its fee, is kept as the
        // server returns it. Any missing field in the response fails here through !!.
        return response.data!!.address!!.copy(number = "12")
    }

    /**
     * Puts one line per item (amount 1) in the store's cart and waits until the cart holds them.
     */
    fun fillCart(storeId: Long, vararg lines: Triple<Long, String, Double>) {
        val cartRepository = repositories().cartRepository
        var cart: CartWithItems? = null
        cartRepository.ensureCartExists(storeId) { cart = it }
        idleUntil { cart != null }
        // The target is counted from the cart's current subtotal, so a cart that already holds
        // items still gets a reachable target. With an empty cart, BROWNIE and SODA give 0 + 12.0
        // + 6.0 = 18.0.
        val before = cart!!.cart!!.subtotalPrice
        lines.forEachIndexed { index, (id, name, price) ->
            val item = Item(uid = storeId * 1000 + index + 1, id = id, name = name, numericPrice = price,
                    total = price, amount = 1, status = "ACTIVE")
            cartRepository.addItem(cart!!, ItemWithProperties(item, ArrayList()))
        }
        val subtotal = before + lines.sumByDouble { it.third }
        // Doubles are compared within 0.001. A missing cart reads as -1.0, so the wait goes on
        // until the database has the cart.
        idleUntil { Math.abs((loadCart(storeId)?.cart?.subtotalPrice ?: -1.0) - subtotal) < 0.001 }
    }

    /**
     * Goes on from the loaded cart page of a signed-in user to pay on delivery in cash, as a user
     * does, and returns the newest order the server then has.
     */
    fun placeCashOrder(review: ReviewOrderFragment): Order {
        // Sign-in and the button's state reach the page asynchronously, so the click waits for
        // both.
        idleUntil { review.mIsLogged && review.mFinishButtonState == 2 }
        review.mFinishButton!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.pay_offline)!!.performClick()
        // Robolectric records the started payment screen instead of showing it. peek leaves the
        // intent in place, and nextStartedActivity below takes it to build the screen.
        idleUntil { shadowOf(review.activity).peekNextStartedActivity() != null }
        val payment = Robolectric.buildActivity(OnlinePaymentActivity::class.java, shadowOf(review.activity).nextStartedActivity)
                .setup().get().supportFragmentManager.fragments.filterIsInstance<PaymentMethodsFragment>().first()
        val methods = payment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out children can be searched for the Cash row, so the three method rows and
        // the total must be on screen first.
        idleUntil { methods.childCount == 3 && payment.mTotalView!!.text.isNotEmpty() }
        (0 until methods.childCount).map { methods.getChildViewHolder(methods.getChildAt(it)) as PaymentMethodViewHolder }
                .first { it.mItem.label == "Cash" }.itemView.performClick()
        payment.mChangeAmountView!!.setText("100")
        payment.mFinishButton!!.performClick()

        // A plain getLatestDialog may still be the earlier pay-offline choice or none at all;
        // success is a dialog that is showing the order_sent text.
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && textShown(it, app().getString(R.string.order_sent)) } ?: false }
        val preferences = AppPreferences.getInstance()
        return app().webservices.userOrders(preferences.getBrand(app()), preferences.getStore(app())).toBlocking().first()
                .data!!.orders!!.maxBy { it.id!! }
    }

    /** Picks the last day the scheduler offers, at its first time, as a user does; returns that time. */
    fun pickLastOfferedSlot(scheduler: ScheduleOrderFragment): Calendar {
        // availableHours holds "HH:mm" text: "18:30" splits into 18 and 30.
        val day = scheduler.availableDays!!.last()
        val hour = day.availableHours!!.first().split(":")
        val date = Calendar.getInstance().apply { time = day.date }
        // Calendar.MONTH is zero-based, the same as the date-set listener expects, so it is passed
        // on unchanged.
        scheduler.onDateSet(null, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        scheduler.onTimeSet(null, hour[0].toInt(), hour[1].toInt(), 0)
        // Seconds and milliseconds stay as day.date has them.
        return date.apply {
            set(Calendar.HOUR_OF_DAY, hour[0].toInt())
            set(Calendar.MINUTE, hour[1].toInt())
        }
    }

    /** The store's cart as the database has it now. */
    fun loadCart(storeId: Long): CartWithItems? {
        var result: CartWithItems? = null
        // The observer may deliver null when there is no cart, so a separate flag tells "loaded,
        // none" from "not yet".
        var loaded = false
        val liveData = repositories().cartRepository.getCartWithItems(storeId)
        val observer = Observer<CartWithItems> {
            result = it
            loaded = true
        }
        // There is no lifecycle owner here, so observeForever is used. It is removed after the
        // first value so that later changes do not write into these locals.
        liveData.observeForever(observer)
        idleUntil { loaded }
        liveData.removeObserver(observer)
        return result
    }

    /**
     * Starts the server stand-in on the port the app calls; other test runs on this machine may hold
     * the port for a while, so the start is tried again until it is free.
     */
    fun startServer(data: JsonObject = stubs.server.DeliveryServer.loadData()): stubs.server.DeliveryServer {
        // Retries run every 500 ms for up to 180 000 ms (3 minutes, about 360 tries); after that
        // the BindException is thrown again.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return stubs.server.DeliveryServer.start(stubs.server.DeliveryServer.DEFAULT_PORT, data, java.time.Clock.systemDefaultZone())
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** The server data with a change made to the first store. */
    fun dataWithFirstStore(change: (JsonObject) -> Unit): JsonObject {
        val data = stubs.server.DeliveryServer.loadData()
        // The first store's object is changed in place, and the same data object is returned.
        change(data.getAsJsonArray("stores")[0].asJsonObject)
        return data
    }

    fun noBusinessHours(store: JsonObject) {
        // JsonObject.add replaces any existing business_hours with the empty array.
        store.add("business_hours", JsonArray())
    }
}
