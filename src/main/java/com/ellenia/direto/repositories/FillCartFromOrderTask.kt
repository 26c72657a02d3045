/*
 * Refills a cart from a past order once clearCart has run. It saves the order's invoice, resets
 * the cart row and deletes its items. It then copies each order item with its properties and
 * options under new random uids and adds each item's total times amount to the subtotal. Item rows
 * are written outside the lock, and each subtotal update takes it again.
 */
package com.ellenia.direto.repositories

import java.util.Random

class FillCartFromOrderTask(private val fromOrderAction: FillFromOrderAction) : () -> Any? {
    override fun invoke(): Any? = fillCartFromOrder()

    private fun fillCartFromOrder(): Unit? {
        val self = fromOrderAction.self
        val cartId = fromOrderAction.cartId
        val order = fromOrderAction.order
        order?.invoice?.let(self.invoiceRepository::insertOrUpdate)
        synchronized(self.lock) {
            self.cartDao.getCartById(cartId)?.apply {
                self.itemDao.getItemsByCartId(cartId)
                    .also(self.itemDao::deleteAll)
                subtotalPrice = 0.0
                // Without an order timestamp, the repeating order id becomes 1.
                repeatingOrderId = order?.timestamp ?: 1L
                timestamp = System.currentTimeMillis()
                notes = order?.note ?: ""
                self.cartDao.insert(this)
            }
        }
        // Copy the order's items, properties and options into the cart under fresh uids
        return order?.items?.forEach {
            val item = it.copy(
                uid = Random().nextLong(),
                cartId = cartId,
                timestamp = System.currentTimeMillis()
            )
            self.itemDao.insert(item)

            it.properties.forEach { property ->
                val copyProperty = property.copy(
                    uid = Random().nextLong(),
                    itemsId = item.uid
                )
                self.propertyDao.insert(copyProperty)
                property.options?.forEach { option ->
                    self.optionDao.insert(option.copy(uid = Random().nextLong(), propertiesId = copyProperty.uid))
                }
            }
            synchronized(self.lock) {
                self.cartDao.getCartById(cartId)?.apply {
                    subtotalPrice += (it.total!! * it.amount!!)
                    timestamp = System.currentTimeMillis()
                    self.cartDao.insert(this)
                }
            }
        }
    }
}
