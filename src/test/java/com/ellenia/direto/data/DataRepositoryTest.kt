/*
 * Runs the cart and address repositories and their apply and remove tasks against the database
 * from DatabaseConfigModule, then reads rows back through the DAOs. Direct DAO work and task
 * invoke() calls run on a single-thread worker, and the test blocks until they finish. Repository
 * methods that answer through callbacks are awaited by idling Robolectric's main looper until the
 * callback fires. Every test starts with cart 7 at subtotal 20.0, and the database and worker are
 * closed afterwards.
 */
package com.ellenia.direto.data

import android.os.Looper
import com.ellenia.direto.base.AppDatabase
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.UserLoyalty
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.modules.DatabaseConfigModule
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.ApplyLoyaltyTask
import com.ellenia.direto.repositories.ApplyMemberGetMemberTask
import com.ellenia.direto.repositories.ApplyVoucherTask
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.RemoveLoyaltyTask
import com.ellenia.direto.repositories.RemoveMemberGetMemberTask
import com.ellenia.direto.utils.BackgroundExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The cart and address rules the order jobs rest on, run through the repositories and their tasks
 * against the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    private lateinit var db: AppDatabase
    private lateinit var carts: CartRepository
    /**
     * One worker thread per test instance, shut down in close.
     */
    private val worker = Executors.newSingleThreadExecutor()

    // The tasks run where BackgroundExecutor runs them: off the main thread.
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    // Repository calls deliver on the main looper once their background work is done.
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        // The NONE sentinel separates "no callback yet" from a callback that delivered null, which
        // the nullable Cart of clearCart allows.
        var result: Any? = NONE
        start { result = it }
        // Ten-second cap; past it the assertion below fails instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (result === NONE && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs callbacks posted to it, and the sleep leaves the
            // background thread time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no callback", result !== NONE)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Before
    fun open() {
        // Database built as the app module builds it, on the application Robolectric gives this
        // test.
        db = DatabaseConfigModule.provideAppDatabase(RuntimeEnvironment.getApplication())
        // CartRepository and InvoiceRepository each get their own BackgroundExecutor.
        carts = CartRepository(db.cartDao(), db.itemDao(), db.propertyDao(), db.optionDao(), BackgroundExecutor(),
            InvoiceRepository(db.invoiceDao(), BackgroundExecutor()))
        // Seed cart that every test works on.
        io { db.cartDao().insert(Cart(id = 7L, subtotalPrice = 20.0)) }
    }

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    @Test
    fun voucherIsAppliedToAndRemovedFromTheCart() {
        // The voucher goes in with applied false and is read back applied, so the task sets the
        // flag.
        io { ApplyVoucherTask(carts, Voucher(code = "TEN", value = 10.0, applied = false), 7L).invoke() }
        assertEquals(true, io { db.cartDao().getCartById(7L) }.voucher!!.applied)

        // A loyalty reward takes the voucher's place: the voucher stays on the cart, not applied.
        io { ApplyLoyaltyTask(carts, UserLoyalty(id = 1L, isApplied = false), 7L).invoke() }
        val withLoyalty = io { db.cartDao().getCartById(7L) }
        assertEquals(true, withLoyalty.userLoyalty!!.isApplied)
        assertEquals("TEN", withLoyalty.voucher!!.code)
        assertEquals(false, withLoyalty.voucher!!.applied)

        // Removing the reward keeps the loyalty on the cart with isApplied false.
        io { RemoveLoyaltyTask(carts, withLoyalty.userLoyalty!!, 7L).invoke() }
        assertEquals(false, io { db.cartDao().getCartById(7L) }.userLoyalty!!.isApplied)
    }

    @Test
    fun memberGetMemberIsAppliedToAndRemovedFromTheCart() {
        // The cart had no voucher before, so applying member-get-member leaves voucher null.
        io { ApplyMemberGetMemberTask(carts, Voucher(code = "FRIEND", isPercent = true), 7L).invoke() }
        val applied = io { db.cartDao().getCartById(7L) }
        assertEquals(true, applied.memberGetMember!!.applied)
        assertNull(applied.voucher)

        // Removal keeps the code on the cart with applied false.
        io { RemoveMemberGetMemberTask(carts, 7L).invoke() }
        val removed = io { db.cartDao().getCartById(7L) }
        assertEquals("FRIEND", removed.memberGetMember!!.code)
        assertEquals(false, removed.memberGetMember!!.applied)
    }

    @Test
    fun clearingACartEmptiesItAndAllCartsAreCleared() {
        io {
            ApplyVoucherTask(carts, Voucher(code = "TEN"), 7L).invoke()
            ApplyMemberGetMemberTask(carts, Voucher(code = "FRIEND"), 7L).invoke()
            // Gives cart 7 a schedule, notes and repeating order id, so clearing has fields to
            // reset.
            db.cartDao().insert(db.cartDao().getCartById(7L).apply { scheduledTimestamp = 1_000L; notes = "x"; repeatingOrderId = 3L })
            db.itemDao().insert(Item(uid = null, id = 100L, name = "Pizza", formattedPrice = "", cartId = 7L))
            // Cart 8 with its own voucher and item, used to show that clearCart touches only cart
            // 7.
            db.cartDao().insert(Cart(id = 8L, subtotalPrice = 5.0, voucher = Voucher(code = "FIVE", applied = true)))
            db.itemDao().insert(Item(uid = null, id = 101L, name = "Soda", formattedPrice = "", cartId = 8L))
        }

        // !! because the clearCart callback delivers a nullable cart.
        val cleared = await<Cart?> { done -> carts.clearCart(7L) { done(it) } }!!
        assertEquals(0.0, cleared.subtotalPrice, 0.0)
        assertNull(cleared.voucher)
        assertNull(cleared.memberGetMember)
        // Notes reset to an empty string, not null, and the scheduled timestamp to 0.
        assertEquals("", cleared.notes)
        assertEquals(0L, cleared.scheduledTimestamp)
        assertNull(cleared.repeatingOrderId)
        assertTrue(io { db.itemDao().getItemsByCartId(7L) }.isEmpty())
        assertEquals(1, io { db.itemDao().getItemsByCartId(8L) }.size)

        // clearAllCarts takes no callback, so the loop polls cart 8 until its voucher is gone or
        // ten seconds pass.
        carts.clearAllCarts()
        val deadline = System.currentTimeMillis() + 10_000
        while (io { db.cartDao().getCartById(8L) }.voucher != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val other = io { db.cartDao().getCartById(8L) }
        assertNull(other.voucher)
        assertEquals(0.0, other.subtotalPrice, 0.0)
        assertTrue(io { db.itemDao().getItemsByCartId(8L) }.isEmpty())
    }

    @Test
    fun aNewCartIsNotScheduled() {
        val created = await<Any?> { done -> carts.ensureCartExists(9L) { done(it) } }
        // The callback value is typed Any? here and cast to CartWithItems to read the cart id.
        assertEquals(9L, (created as com.ellenia.direto.model.entity.wrapper.CartWithItems).cart!!.id)
        val cart = io { db.cartDao().getCartById(9L) }
        // A scheduledTimestamp of 0 means not scheduled, while the creation timestamp is set.
        assertEquals(0L, cart.scheduledTimestamp)
        assertTrue(cart.timestamp!! > 0L)
    }

    @Test
    fun anAddressIsSavedForTheStoreItWasChosenAt() {
        val before = System.currentTimeMillis()
        // The address is saved with store 3 and the current time, and the saved row is delivered
        // to the callback.
        val saved = await<Address> { done -> AddressRepository(db.addressDao(), BackgroundExecutor())
            .saveAddressWithTimestamp(Address(street = "Main St"), 3L) { done(it) } }

        assertEquals(3L, saved.selectedAtStore)
        // The stamp is no earlier than the moment before the call.
        assertTrue(saved.timestamp!! >= before)
        val stored = io { db.addressDao().getAll() }.single()
        assertEquals(3L, stored.selectedAtStore)
        assertEquals(saved.timestamp, stored.timestamp)
    }

    /**
     * Sentinel for await; compared by identity.
     */
    private object NONE
}
