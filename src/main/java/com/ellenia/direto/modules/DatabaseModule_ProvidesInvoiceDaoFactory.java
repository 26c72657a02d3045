/*
 * Supplies the InvoiceDao via DatabaseModule.getInvoiceDao, given the AppDatabase that an injected
 * Provider returns. It is built only through create(), since the constructor is private.
 */
package com.ellenia.direto.modules;

import com.ellenia.direto.base.AppDatabase;
import com.ellenia.direto.model.dao.InvoiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesInvoiceDaoFactory implements Factory {
    private final Provider<AppDatabase> databaseProvider;

    @Override
    public final Object get() {
        // The provider is queried on every call, and nothing is kept. A null DAO throws a
        // NullPointerException with this message.
        return (InvoiceDao) Preconditions.checkNotNull(DatabaseModule.getInvoiceDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private DatabaseModule_ProvidesInvoiceDaoFactory(Provider<AppDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static Factory<InvoiceDao> create(Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvidesInvoiceDaoFactory(provider);
    }
}
