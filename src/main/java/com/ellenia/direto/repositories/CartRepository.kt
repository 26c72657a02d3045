/*
 * Manages local carts and their items, properties and options through the DAOs. Reads return the
 * DAO's LiveData, and writes run on BackgroundExecutor. Every change to a cart row is a
 * load-modify-insert inside lock, the monitor the task classes in this package also take, so
 * concurrent subtotal or field updates don't overwrite each other. Item, property and option rows
 * are written outside it.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.Order
import com.ellenia.direto.model.dao.CartDao
import com.ellenia.direto.model.dao.ItemDao
import com.ellenia.direto.model.dao.OptionDao
import com.ellenia.direto.model.dao.PropertyDao
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.utils.BackgroundExecutor

class CartRepository(
    internal val cartDao: CartDao,
    internal val itemDao: ItemDao,
    internal val propertyDao: PropertyDao,
    internal val optionDao: OptionDao,
    val executor: BackgroundExecutor,
    internal val invoiceRepository: InvoiceRepository
) {

    internal val lock = Object()

    fun getCart(id: Long) = cartDao.getCartLiveData(id)
    fun getCartWithItems(id: Long) = cartDao.getCartWithItemsLiveData(id)

    fun setScheduledTimestamp(cartId: Long, scheduledTimestamp: Long) {
        // Does nothing when no cart has that id.
        BackgroundExecutor.executeWithCallback({
            synchronized(lock) {
                cartDao.getCartById(cartId)?.apply {
                    this.scheduledTimestamp = scheduledTimestamp
                    timestamp = System.currentTimeMillis()
                    cartDao.insert(this)
                }
            }
        }, null)
    }

    /**
     * Inserts options, then properties, then the item, linking each to its parent's uid, and
     * finally adds total times amount to the subtotal. For example, total 2.5 and amount 3 adds
     * 7.5. A cart without an id uses 0.
     */
    fun addItem(cartWithItems: CartWithItems, itemWithProperties: ItemWithProperties) {
        val cartId = cartWithItems.cart?.id ?: 0L
        val now = System.currentTimeMillis()
        BackgroundExecutor.executeWithCallback({
            // Properties whose options are null are skipped; options take their property's uid, or
            // 0 when the property itself is null.
            val itemOptions = itemWithProperties.properties
                ?.filter { it.options != null }
                ?.flatMap { props ->
                    val propertyUid = props.property?.uid ?: 0L
                    props.options!!.map {
                        it.propertiesId = propertyUid
                        it
                    }
                } ?: ArrayList()
            optionDao.insertAll(itemOptions)

            val itemProperties = itemWithProperties.properties
                ?.filter { it.property != null }
                ?.map { it.property!! }
                ?.map { property ->
                    property.itemsId = itemWithProperties.item!!.uid
                    property
                } ?: ArrayList()
            propertyDao.insertAll(itemProperties)

            itemWithProperties.item?.cartId = cartId
            itemWithProperties.item?.timestamp = now
            itemDao.insert(itemWithProperties.item!!)

            synchronized(lock) {
                cartDao.getCartById(cartId)?.apply {
                    subtotalPrice += itemWithProperties.item?.total!! * itemWithProperties.item?.amount!!
                    timestamp = System.currentTimeMillis()
                    cartDao.insert(this)
                }
            }

            return@executeWithCallback cartWithItems
        }, null)
    }

    fun removeItem(cartWithItems: CartWithItems, itemWithProperties: ItemWithProperties, callback: ((CartWithItems?) -> Unit)?) {
        val cartId = cartWithItems.cart?.id ?: 0L
        BackgroundExecutor.executeWithCallback({

            // Children are deleted before the item, the reverse of addItem's insert order.
            itemWithProperties.properties?.forEach {
                it.options?.forEach {
                    optionDao.delete(it)
                }
                it.property?.let { property ->
                    propertyDao.delete(property)
                }
            }

            itemWithProperties.item?.let {
                itemDao.delete(it)
            }

            synchronized(lock) {
                cartDao.getCartById(cartId)?.apply {
                    subtotalPrice -= (itemWithProperties.item?.total!! * itemWithProperties.item?.amount!!)
                    // Clamped at zero: 5.0 minus an item worth 7.5 stores 0.0, not -2.5.
                    subtotalPrice = if (subtotalPrice < 0.0) 0.0 else subtotalPrice
                    timestamp = System.currentTimeMillis()
                    cartDao.insert(this)
                }
            }

            return@executeWithCallback cartWithItems
        }, callback)
    }

    /**
     * Deletes the cart's items, then resets every pricing, discount, note and scheduling field on
     * the cart row while keeping the row itself.
     */
    fun clearCart(cartId: Long, callback: ((Cart?) -> Unit)?) {
        BackgroundExecutor.executeWithCallback({
            itemDao.getItemsByCartId(cartId)
                .also(itemDao::deleteAll)

            synchronized(lock) {
                cartDao.getCartById(cartId)?.apply {
                    subtotalPrice = 0.0
                    voucher = null
                    userLoyalty = null
                    memberGetMember = null
                    notes = ""
                    scheduledTimestamp = 0L
                    timestamp = System.currentTimeMillis()
                    repeatingOrderId = null
                    cartDao.insert(this)
                }
            }
        }, callback)
    }

    fun ensureCartExists(cartId: Long, callback: (cartWithItems: CartWithItems?) -> Unit) {
        BackgroundExecutor.executeWithCallback({
            // Check and insert share the lock, so a cart created meanwhile by another update is
            // not replaced by a blank one.
            synchronized(lock) {
                cartDao.getCartById(cartId) ?: cartDao.insert(Cart(id = cartId, timestamp = System.currentTimeMillis()))
            }
            cartDao.getCartWithItems(cartId)!!
        }, callback)
    }

    /**
     * Empties the cart, then fills it with the items of the given order.
     */
    fun fillFromOrder(order: Order?, cartId: Long) {
        // The fill is queued by FillFromOrderAction only when clearCart calls back, so it starts
        // after clearing.
        clearCart(cartId, FillFromOrderAction(this, order, cartId))
    }

    fun clearAllCarts() {
        // ClearAllCartsTask queues a separate clearCart job per cart.
        BackgroundExecutor.execute(ClearAllCartsTask(this))
    }

    fun setNotes(cartId: Long, orderId: Long) {
        // SetCartNotesTask only sets the cart's repeating order id; notes are left unchanged.
        BackgroundExecutor.execute(SetCartNotesTask(this, cartId, orderId))
    }

}
