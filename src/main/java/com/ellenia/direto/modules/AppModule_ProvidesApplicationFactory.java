/*
 * Hands out the Application returned by AppModule.getApplication() through a Factory, calling it
 * again on each get() and keeping no result.
 */
package com.ellenia.direto.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory {
    /**
     * One shared, stateless instance serves every getInstance() caller.
     */
    private static final AppModule_ProvidesApplicationFactory instance = new AppModule_ProvidesApplicationFactory();

    @Override
    public final Object get() {
        return (Application) Preconditions.checkNotNull(AppModule.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppModule_ProvidesApplicationFactory() {
    }

    public static Factory<Application> getInstance() {
        return instance;
    }
}
