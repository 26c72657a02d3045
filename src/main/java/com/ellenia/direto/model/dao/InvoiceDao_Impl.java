/*
 * Implements InvoiceDao on top of a RoomDatabase. The constructor builds one insertion adapter and
 * one deletion adapter, whose bind methods fill the SQL placeholders from an Invoice's getters.
 * Writes run through those adapters inside explicit transactions. getAll reads synchronously and
 * releases its statement at once, while getInvoice passes its statement to InvoiceDao_Impl$3,
 * which keeps it for later recomputation.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Invoice;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDao_Impl implements InvoiceDao {
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInvoice;
    private final EntityInsertionAdapter __insertionAdapterOfInvoice;
    /**
     * Package-visible so that InvoiceDao_Impl$3 can query the same database.
     */
    final RoomDatabase __db;

    public InvoiceDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(roomDatabase) {
            @Override
            public final String createQuery() {
                // A row that conflicts with an existing one replaces it instead of making the
                // insert fail.
                return "INSERT OR REPLACE INTO `invoice`(`id`,`is_registered_invoice`,`registered_document`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Invoice invoice) {
                // Bind positions 1 to 3 follow the column order of the INSERT, and each null field
                // is bound as SQL NULL.
                if (invoice.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, invoice.getId().longValue());
                }
                if (invoice.getReceiveInvoice() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // The Integer is widened to long; for example, 1 is stored as 1.
                    supportSQLiteStatement.bindLong(2, (long) invoice.getReceiveInvoice().intValue());
                }
                if (invoice.getRegisteredDocument() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, invoice.getRegisteredDocument());
                }
            }
        };
        this.__deletionAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `invoice` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Invoice invoice) {
                // A null id binds NULL. Because `id` = NULL is never true in SQL, such an invoice
                // deletes nothing.
                if (invoice.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, invoice.getId().longValue());
                }
            }
        };
    }

    @Override
    public final long insert(Invoice invoice) {
        this.__db.beginTransaction();
        try {
            // Returns the row id the insertion adapter reports for this insert.
            long insertAndReturnId = this.__insertionAdapterOfInvoice.insertAndReturnId(invoice);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(List<Invoice> list) {
        this.__db.beginTransaction();
        try {
            // Deletes each invoice by id inside the one transaction; an empty list deletes
            // nothing, and the adapter's result is not used.
            this.__deletionAdapterOfInvoice.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final LiveData<Invoice> getInvoice() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM invoice LIMIT 1", 0);
        // The statement is not released here, because InvoiceDao_Impl$3 owns it and releases it in
        // its finalize.
        return new InvoiceDao_Impl$3(this, statement).getLiveData();
    }

    @Override
    public final List<Invoice> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM invoice", 0);
        Cursor query = this.__db.query(statement);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("is_registered_invoice");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("registered_document");
            // The capacity is preset from the row count so the list does not grow while rows are
            // added.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Invoice(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            // Released after the cursor closes, even when mapping throws, because nothing else
            // holds this statement.
            statement.release();
        }
    }
}
