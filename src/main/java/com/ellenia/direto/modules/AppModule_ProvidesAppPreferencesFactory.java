/*
 * Hands out the AppPreferences returned by AppModule.getAppPreferences() through a Factory. get()
 * makes that call again on each request and stores no result of its own.
 */
package com.ellenia.direto.modules;

import com.ellenia.direto.base.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppPreferencesFactory implements Factory {
    private static final AppModule_ProvidesAppPreferencesFactory instance = new AppModule_ProvidesAppPreferencesFactory();

    @Override
    public final Object get() {
        // A null from AppModule fails here with a NullPointerException carrying this message.
        return (AppPreferences) Preconditions.checkNotNull(AppModule.getAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppModule_ProvidesAppPreferencesFactory() {
    }

    public static Factory<AppPreferences> getInstance() {
        return instance;
    }
}
