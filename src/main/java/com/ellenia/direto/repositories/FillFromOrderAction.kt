/*
 * Used as clearCart's callback: it ignores the result and queues FillCartFromOrderTask, so filling
 * starts only after clearing finishes.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.Order
import com.ellenia.direto.utils.BackgroundExecutor

class FillFromOrderAction(val self: CartRepository, val order: Order?, val cartId: Long): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        BackgroundExecutor.execute(FillCartFromOrderTask(this))
    }

}
