/*
 * Runs each test on a new database from DatabaseConfigModule: open() builds it before the test,
 * and close() closes it and stops the worker afterwards. Reads and writes go through the DAOs
 * inside io, which hands each block to the single worker thread and waits for its result, so every
 * io call has finished before the next line runs, and an exception thrown inside one surfaces
 * wrapped by Future.get. Live queries are obtained on the test thread and read through awaitValue,
 * which drives the main looper until a wanted value arrives.
 */
package com.ellenia.direto.data

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Looper
import com.ellenia.direto.base.AppDatabase
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.CustomPage
import com.ellenia.direto.model.entity.CustomPagesList
import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.StoreSettings
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.UserAddress
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.modules.DatabaseConfigModule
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
 * The database as the app builds it (DatabaseConfigModule): rows written through the DAOs read back
 * with their embedded and related objects.
 */
@RunWith(RobolectricTestRunner::class)
class DataDatabaseTest {

    /**
     * Set anew in open() before every test.
     */
    private lateinit var db: AppDatabase
    /**
     * A single thread, so the writes inside one io block run in order and each block ends before
     * the next starts.
     */
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses queries on the main thread, as the app's repositories never make them there.
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    @Before
    fun open() {
        // Built through the app's own provider, so the tests see the same schema and settings the
        // app uses.
        db = DatabaseConfigModule.provideAppDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        // The database is closed before the worker stops, and later io calls in the same test
        // would fail.
        db.close()
        worker.shutdown()
    }

    @Test
    fun cartWithItemsPropertiesAndOptionsReadsBackWithItsTotals() {
        val cartWithItems = io {
            db.cartDao().insert(Cart(id = 7L, subtotalPrice = 31.0, notes = "no onions",
                voucher = Voucher(code = "TEN", value = 10.0, applied = true)))
            // uid = null lets the database assign the row id, and insert returns it, which links
            // the property below to this item, just as propertyUid links both options to the
            // property.
            val itemUid = db.itemDao().insert(Item(uid = null, id = 100L, name = "Pizza", numericPrice = 12.5,
                formattedPrice = "12.50", total = 15.5, amount = 2, cartId = 7L, timestamp = 1L))
            // single() also asserts that insertAll returned exactly one id.
            val propertyUid = db.propertyDao().insertAll(listOf(
                Property(null, "p1", "Border", "SUM", "", "MULTIPLE", "1", "0", itemUid, 2L, null))).single()
            db.optionDao().insertAll(listOf(
                Option(null, "o1", "Cheese", 1.5, 2, 3, 0, "", "ACTIVE", propertyUid, 1L),
                Option(null, "o2", "Olives", 0.5, 1, 3, 0, "", "ACTIVE", propertyUid, 0L)))
            // An item of another cart stays out of this one.
            db.itemDao().insert(Item(uid = null, id = 101L, name = "Soda", formattedPrice = "3.00", cartId = 8L))
            // Runs in the same worker block, after all the inserts above.
            db.cartDao().getCartWithItems(7L)
        }

        assertEquals(31.0, cartWithItems.cart!!.subtotalPrice, 0.0)
        assertEquals("no onions", cartWithItems.cart!!.notes)
        // The voucher comes back with its fields, while the member-get-member voucher that was
        // never set stays null.
        assertEquals(true, cartWithItems.cart!!.voucher!!.applied)
        assertEquals(10.0, cartWithItems.cart!!.voucher!!.value!!, 0.0)
        assertNull(cartWithItems.cart!!.memberGetMember)
        // single() proves that item 101 of cart 8 was left out.
        val item = cartWithItems.items!!.single()
        assertEquals("Pizza", item.item!!.name)
        assertEquals(12.5, item.item!!.numericPrice!!, 0.0)
        assertEquals(15.5, item.item!!.total!!, 0.0)
        assertEquals(2, item.item!!.amount)
        val property = item.properties!!.single()
        assertEquals("SUM", property.property!!.priceCalculationType)
        // sortItems reorders the lists in place, so the options are read again from cartWithItems
        // afterwards.
        cartWithItems.sortItems()
        val options = cartWithItems.items!!.single().properties!!.single().options!!
        // Olives (last argument 0L) now comes before Cheese (1L), the reverse of the order in
        // which they were inserted.
        assertEquals(listOf("Olives", "Cheese"), options.map { it.name })
        // options[1] is Cheese: amount 2, price 1.5.
        assertEquals(2, options[1].amount)
        assertEquals(1.5, options[1].price!!, 0.0)
    }

    @Test
    fun storeReadsBackWithItsSettingsAddressVoucherBrandAndPages() {
        val store = Store().apply {
            storeId = 3L
            name = "Corner"
            encodedName = "corner"
            latitude = -23.5
            longitude = -46.6
            deliveryStatus = 1
            isOpenNow = true
            address = Address(street = "Main St", number = "10", izTakeout = 0, selectedAtStore = 3L,
                userAddress = UserAddress(null, 4L, 5L, 3L, 6L),
                deliveryFee = DeliveryFee().apply { id = 9L; price = 4.5; name = "Near" })
            settings = StoreSettings(currency = "BRL", primaryColor = "#111111", secondaryColor = "#222222",
                acceptScheduledOrders = 1, googlePayEnabled = false, freeDeliveryMinimumOrder = 50.0)
            memberGetMember = Voucher(code = "FRIEND", isPercent = true, applied = false)
            brand = Brand(id = 2L, name = "Brand", encodedName = "brand", coverPhoto = "", showStoreChooserByLocation = false)
            customPages = CustomPagesList().apply { add(CustomPage(url = "https://pages.invalid/about", title = "About")) }
            timestamp = 100L
        }

        val read = io {
            db.storeDao().insert(store)
            // Returns null for an unknown id, as the last check shows, so !! holds only because
            // the store was just inserted.
            db.storeDao().loadStoreById(3L)
        }!!

        assertEquals(3L, read.storeId)
        assertEquals("corner", read.encodedName)
        assertEquals(-23.5, read.latitude, 0.0)
        assertEquals(true, read.isOpenNow)
        assertEquals("BRL", read.settings.currency)
        // secondaryColor was set only in settings, yet it is read here from the store itself.
        assertEquals("#222222", read.secondaryColor)
        assertEquals(1, read.settings.acceptScheduledOrders)
        assertEquals(false, read.settings.googlePayEnabled)
        assertEquals(50.0, read.settings.freeDeliveryMinimumOrder!!, 0.0)
        assertEquals("Main St", read.address.street)
        // izTakeout = 0 reads back as isTakeout false.
        assertEquals(false, read.address.isTakeout)
        // 6L is the last argument given to UserAddress.
        assertEquals(6L, read.address.userAddress!!.addressesId)
        assertEquals(4.5, read.address.deliveryFee!!.price!!, 0.0)
        assertEquals("FRIEND", read.memberGetMember!!.code)
        assertEquals(true, read.memberGetMember!!.isPercent)
        assertEquals(false, read.brand!!.showStoreChooserByLocation)
        assertEquals("About", read.customPages!!.single().title)
        assertNull(io { db.storeDao().loadStoreById(4L) })
    }

    @Test
    fun userAndAddressReadBack() {
        val (user, addresses) = io {
            // The second argument, 77L, is what comes back as user.id below, not the leading 1L.
            db.userDao().insert(User(1L, 77L, "ana@mail.invalid", "123", "Ana", "Lima", "", "", "", "", ""))
            db.addressDao().insert(Address(street = "Main St", number = "10", zipCode = "01000-000", izTakeout = 1,
                selectedAtStore = 3L, timestamp = 5L))
            // A second address chosen at the same store replaces the first one.
            db.addressDao().insert(Address(street = "Second St", selectedAtStore = 3L, timestamp = 6L))
            // A different selectedAtStore, so this row sits next to the one for store 3.
            db.addressDao().insert(Address(street = "Other St", selectedAtStore = 4L))
            db.userDao().getUser() to db.addressDao().getAll()
        }

        assertEquals(77L, user.id)
        assertEquals("Ana", user.firstName)
        assertEquals("ana@mail.invalid", user.email)
        // Only two rows remain: "Main St" was replaced by "Second St", and "Other St" is kept.
        assertEquals(listOf("Second St", "Other St"), addresses.map { it.street })
        // The replacing row brings its own timestamp, 6.
        assertEquals(6L, addresses[0].timestamp)

        // Each delete runs in its own io call, so it has finished before the read that checks it.
        io { db.userDao().delete(user) }
        assertNull(io { db.userDao().getUser() })
        assertTrue(io { db.addressDao().deleteAll(addresses); db.addressDao().getAll() }.isEmpty())
    }

    // Live values are computed off the main thread and delivered on the main looper.
    private fun <T> awaitValue(data: LiveData<T>, wanted: (T?) -> Boolean): T? {
        // Stays null both when nothing arrived and when null arrived; seen tells the two apart,
        // which matters when null is the wanted value.
        var last: T? = null
        var seen = false
        // Keeps only the latest value, because an observer can get an earlier, stale value before
        // the one written last.
        val observer = Observer<T> { last = it; seen = true }
        data.observeForever(observer)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for a wanted value, idling the main looper so posted values reach
        // the observer and sleeping 10 ms between rounds while the query thread works.
        while (!(seen && wanted(last)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Removed before asserting, so a failed wait leaves no observer behind for later calls.
        data.removeObserver(observer)
        assertTrue("live value not delivered", seen && wanted(last))
        return last
    }

    @Test
    fun liveQueriesFollowWrites() {
        // Getting these LiveData objects runs no query, so it is allowed on the test thread; Room
        // queries once they are observed.
        val address = db.addressDao().findById(3L)
        val store = db.storeDao().getStoreLiveById(3L)
        val user = db.userDao().getAllLive()
        // The address table starts empty, so the first value delivered is null.
        awaitValue(address) { it == null }

        io {
            db.addressDao().insert(Address(street = "Main St", selectedAtStore = 3L))
            // Only the fields the checks need are set, with currency inside settings.
            db.storeDao().insert(Store().apply { storeId = 3L; name = "Corner"; settings = StoreSettings(currency = "BRL") })
            db.userDao().insert(User(1L, 77L, "", "", "Ana", "", "", "", "", "", ""))
        }

        // Each wait accepts only a non-null value, skipping any empty result delivered before the
        // writes.
        assertEquals("Main St", awaitValue(address) { it != null }!!.street)
        assertEquals("BRL", awaitValue(store) { it != null }!!.settings.currency)
        assertEquals(77L, awaitValue(user) { it != null }!!.id)

        // Same selectedAtStore as "Main St", so this row replaces it.
        io { db.addressDao().insert(Address(street = "Second St", selectedAtStore = 3L)) }
        // The predicate skips a redelivered "Main St" and waits for the replacing row.
        assertEquals("Second St", awaitValue(address) { it?.street == "Second St" }!!.street)
    }
}
