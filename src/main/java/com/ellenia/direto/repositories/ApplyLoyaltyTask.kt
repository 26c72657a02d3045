/*
 * Marks a copy of the loyalty entry as applied and saves it on the cart, reading and writing the
 * cart under the repository lock.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.UserLoyalty

class ApplyLoyaltyTask(private val self: CartRepository, private val loyalty: UserLoyalty, private val cartId: Long): () -> Any? {

    override fun invoke(): Any? = applyLoyaltyToCart()

    private fun applyLoyaltyToCart(): Cart {
        val appliedLoyalty = loyalty.copy(isApplied = true)
        return synchronized(self.lock) {
            self.cartDao.getCartById(cartId)!!.apply {
                userLoyalty = appliedLoyalty
                // Applying loyalty unmarks any voucher on the same cart.
                voucher?.applied = false
                self.cartDao.insert(this)
            }
        }
    }
}
