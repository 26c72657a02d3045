/*
 * Keeps the loyalty entry on the cart but stores a copy marked not applied, updating the cart
 * under the repository lock.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.UserLoyalty

class RemoveLoyaltyTask(private val self: CartRepository, private val loyalty: UserLoyalty, private val cartId: Long): () -> Any? {

    override fun invoke(): Any? = removeLoyaltyFromCart()

    private fun removeLoyaltyFromCart(): Cart {
        val removedLoyalty = loyalty.copy(isApplied = false)
        return synchronized(self.lock) {
            // The cart must exist; a missing id throws here.
            self.cartDao.getCartById(cartId)!!.apply {
                userLoyalty = removedLoyalty
                self.cartDao.insert(this)
            }
        }
    }
}
