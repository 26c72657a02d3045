/*
 * Computes the observed value for a single-invoice query. The first compute registers an observer
 * for the invoice table, and each run reads the first row into an Invoice or yields null. The
 * query object is held for every run and released in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Invoice;

class InvoiceDao_Impl$3 extends ComputableLiveData<Invoice> {
    private InvalidationTracker.Observer _observer;
    final InvoiceDao_Impl this$0;
    final RoomSQLiteQuery val$_internalStatement;

    InvoiceDao_Impl$3(InvoiceDao_Impl invoiceDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = invoiceDao_Impl;
        this.val$_internalStatement = roomSQLiteQuery;
    }

    @Override
    protected final Invoice compute() {
        // Registered once; the field keeps the weakly held observer reachable.
        if (this._observer == null) {
            this._observer = new InvoiceDao_Impl$3$1(this, "invoice");
            this.this$0.__db.getInvalidationTracker().addWeakObserver(this._observer);
        }
        Invoice invoice = null;
        // Unlike the cart computation, this read runs without an explicit transaction.
        Cursor query = this.this$0.__db.query(this.val$_internalStatement);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("is_registered_invoice");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("registered_document");
            // An empty table leaves invoice null. Extra rows are ignored, and the
            // is_registered_invoice value stays an Integer rather than a Boolean.
            if (query.moveToFirst()) {
                invoice = new Invoice(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3));
            }
            return invoice;
        } finally {
            query.close();
        }
    }

    @Override
    protected void finalize() {
        // Released only when this object is collected, because every compute reuses the statement.
        this.val$_internalStatement.release();
    }
}
