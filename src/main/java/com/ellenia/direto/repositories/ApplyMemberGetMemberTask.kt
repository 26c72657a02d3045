/*
 * Stores a copy of the voucher, marked applied, as the cart's member-get-member entry, loading and
 * saving the cart under the repository lock.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Voucher

class ApplyMemberGetMemberTask(val self: CartRepository, private val voucher: Voucher, private val cartId: Long): () -> Any? {

    override fun invoke(): Any? = applyMemberGetMemberToCart()

    private fun applyMemberGetMemberToCart(): Cart {
        val appliedVoucher = voucher.copy(applied = true)
        return synchronized(self.lock) {
            // The cart must already exist; the !! throws otherwise.
            self.cartDao.getCartById(cartId)!!.apply {
                memberGetMember = appliedVoucher
                self.cartDao.insert(this)
            }
        }
    }
}
