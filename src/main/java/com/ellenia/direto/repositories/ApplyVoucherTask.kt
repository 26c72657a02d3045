/*
 * Stores a copy of the voucher, marked applied, as the cart's voucher and returns the saved cart.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Voucher

class ApplyVoucherTask(val self: CartRepository, private val voucher: Voucher, private val cartId: Long): () -> Any? {

    override fun invoke(): Any? = applyVoucherToCart()

    private fun applyVoucherToCart(): Cart {
        val appliedVoucher = voucher.copy(applied = true)
        // Holding the lock keeps this read-modify-write from interleaving with other cart updates.
        return synchronized(self.lock) {
            self.cartDao.getCartById(cartId)!!.apply {
                voucher = appliedVoucher
                self.cartDao.insert(this)
            }
        }
    }
}
