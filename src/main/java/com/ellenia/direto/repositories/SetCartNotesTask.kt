/*
 * Sets the cart's repeating order id to orderId under the repository lock.
 */
package com.ellenia.direto.repositories

class SetCartNotesTask(val self: CartRepository, val cartId: Long, val orderId: Long): () -> Any? {

    override fun invoke(): Any? {
        return synchronized(self.lock) {
            self.cartDao.getCartById(cartId)!!.apply {
                // The row is written only when the id changes, so repeating the same orderId costs
                // no insert.
                if (repeatingOrderId == null || repeatingOrderId != orderId) {
                    repeatingOrderId = orderId
                    self.cartDao.insert(this)
                }
            }
        }
    }

}
