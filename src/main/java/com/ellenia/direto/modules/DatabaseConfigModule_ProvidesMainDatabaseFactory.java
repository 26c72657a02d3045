/*
 * Gets the AppDatabase by passing the Application from an injected Provider to
 * DatabaseConfigModule.provideAppDatabase. create() is the only way to build one, since the
 * constructor is private.
 */
package com.ellenia.direto.modules;

import android.app.Application;

import com.ellenia.direto.base.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigModule_ProvidesMainDatabaseFactory implements Factory {
    private final Provider<Application> applicationProvider;

    @Override
    public final Object get() {
        // Nothing is cached here, so each get() calls provideAppDatabase again. A null result
        // throws a NullPointerException with this message.
        return (AppDatabase) Preconditions.checkNotNull(DatabaseConfigModule.provideAppDatabase(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private DatabaseConfigModule_ProvidesMainDatabaseFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static Factory<AppDatabase> create(Provider<Application> provider) {
        return new DatabaseConfigModule_ProvidesMainDatabaseFactory(provider);
    }
}
