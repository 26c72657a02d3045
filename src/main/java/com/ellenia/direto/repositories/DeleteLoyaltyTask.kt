/*
 * Removes the loyalty entry from an existing cart entirely, under the repository lock; unlike
 * RemoveLoyaltyTask, it keeps no unapplied copy.
 */
package com.ellenia.direto.repositories

class DeleteLoyaltyTask(private val self: CartRepository, private val cartId: Long): () -> Any? {

    override fun invoke(): Any? = deleteLoyaltyFromCart()

    private fun deleteLoyaltyFromCart() =
        synchronized(self.lock) {
            self.cartDao.getCartById(cartId)!!.apply {
                userLoyalty = null
                self.cartDao.insert(this)
            }
        }
}
