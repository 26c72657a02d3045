/*
 * Marks the cart's member-get-member voucher as not applied while keeping it on the cart; a cart
 * without one stays unchanged apart from being saved again.
 */
package com.ellenia.direto.repositories

class RemoveMemberGetMemberTask(val self: CartRepository, private val cartId: Long): () -> Any? {

    override fun invoke(): Any? = removeMemberGetMemberFromCart()

    private fun removeMemberGetMemberFromCart() =
        synchronized(self.lock) {
            self.cartDao.getCartById(cartId)!!.apply {
                memberGetMember = memberGetMember?.copy(applied = false)
                self.cartDao.insert(this)
            }
        }
}
