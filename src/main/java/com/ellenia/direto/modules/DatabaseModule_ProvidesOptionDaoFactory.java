/*
 * Supplies the OptionDao through DatabaseModule.getOptionDao from the AppDatabase an injected
 * Provider returns. Instances come only from create(), as the constructor is private.
 */
package com.ellenia.direto.modules;

import com.ellenia.direto.base.AppDatabase;
import com.ellenia.direto.model.dao.OptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesOptionDaoFactory implements Factory {
    private final Provider<AppDatabase> databaseProvider;

    @Override
    public final Object get() {
        // The provider is consulted on every get(), with no caching. A null OptionDao throws a
        // NullPointerException carrying this message.
        return (OptionDao) Preconditions.checkNotNull(DatabaseModule.getOptionDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private DatabaseModule_ProvidesOptionDaoFactory(Provider<AppDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static Factory<OptionDao> create(Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvidesOptionDaoFactory(provider);
    }
}
