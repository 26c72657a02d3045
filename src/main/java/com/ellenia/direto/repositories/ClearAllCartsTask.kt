/*
 * Queues a clearCart job for each stored cart that has an id, returning Unit.
 */
package com.ellenia.direto.repositories

class ClearAllCartsTask(private val self: CartRepository): () -> Any? {

    override fun invoke(): Any? {
        return self.cartDao.getAllCarts().forEach {
            it.id?.let { it1 -> self.clearCart(it1, null) }
        }
    }
}
