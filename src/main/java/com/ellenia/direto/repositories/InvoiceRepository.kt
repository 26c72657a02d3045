/*
 * Reads the invoice through InvoiceDao and writes invoices through BackgroundExecutor with no
 * callback. deleteAll passes a DeleteAll object to the executor.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.model.dao.InvoiceDao
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.utils.BackgroundExecutor

class InvoiceRepository(
    internal val dao: InvoiceDao,
    private val executor: BackgroundExecutor
) {

    val invoice get() = dao.getInvoice()

    fun insertOrUpdate(invoice: Invoice) {
        BackgroundExecutor.executeWithCallback(
            {
                dao.insert(invoice)
                invoice
            }, null
        )
    }

    fun deleteAll() {
        BackgroundExecutor.execute(DeleteAll(this))
    }

    /**
     * Reads every stored invoice and deletes that list, both within one invoke run.
     */
    class DeleteAll(private val repository: InvoiceRepository) : () -> Unit {
        override fun invoke() {
            repository.dao.delete(repository.dao.getAll())
        }
    }

}
