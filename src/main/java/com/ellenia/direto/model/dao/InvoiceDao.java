/*
 * Declares invoice storage operations: bulk delete, list all, observe one invoice, and insert
 * returning a row id.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Invoice;

import java.util.List;

public interface InvoiceDao {
    void delete(List<Invoice> list);

    List<Invoice> getAll();

    LiveData<Invoice> getInvoice();

    long insert(Invoice invoice);
}
