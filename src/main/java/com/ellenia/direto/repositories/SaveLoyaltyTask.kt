/*
 * Stores new loyalty data on the cart while keeping the applied flag of the entry it replaces.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.entity.UserLoyalty

class SaveLoyaltyTask(private val self: CartRepository, private val cartId: Long, private val loyalty: UserLoyalty): () -> Any? {

    override fun invoke(): Any? = saveLoyaltyToCart()

    private fun saveLoyaltyToCart() =
        synchronized(self.lock) {
            self.cartDao.getCartById(cartId)!!.apply {
                // With no previous entry, the new one starts not applied.
                val applied = userLoyalty?.isApplied ?: false
                userLoyalty = loyalty.copy(isApplied = applied)
                self.cartDao.insert(this)
            }
        }
}
