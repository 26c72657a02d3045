/*
 * Saves and clears purchase histories through PurchaseHistoryDao, handing each DAO call to
 * BackgroundExecutor. save inserts the given object and passes that same object to the optional
 * callback. deleteAll runs a DeleteAll object, which reads the full list and then deletes it.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.dao.PurchaseHistoryDao
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.utils.BackgroundExecutor

class PurchaseHistoryRepository(
    var dao: PurchaseHistoryDao,
    private var executor: BackgroundExecutor
) {

    fun save(purchaseHistory: PurchaseHistory, callback: ((PurchaseHistory) -> Unit)?) {
        BackgroundExecutor.executeWithCallback(
            {
                dao.insert(purchaseHistory)
                purchaseHistory
            },
            callback
        )
    }

    /**
     * Reads all purchase histories and deletes them.
     */
    fun deleteAll() {
        BackgroundExecutor.execute(DeleteAll(this))
    }

    class DeleteAll(private val repository: PurchaseHistoryRepository) : () -> Unit {
        override fun invoke() {
            repository.dao.deleteAll(repository.dao.getAllPurchaseHistories())
        }
    }

}
