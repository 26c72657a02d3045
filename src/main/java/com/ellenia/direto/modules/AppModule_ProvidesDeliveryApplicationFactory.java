/*
 * Hands out the DeliveryApplication returned by AppModule.getDeliveryApplication() through a
 * Factory, and getInstance() returns one shared instance.
 */
package com.ellenia.direto.modules;

import com.ellenia.direto.base.DeliveryApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDeliveryApplicationFactory implements Factory {
    private static final AppModule_ProvidesDeliveryApplicationFactory instance = new AppModule_ProvidesDeliveryApplicationFactory();

    @Override
    public final Object get() {
        // Runs again on each get(). A null result throws a NullPointerException with this message
        // instead of reaching the caller.
        return (DeliveryApplication) Preconditions.checkNotNull(AppModule.getDeliveryApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppModule_ProvidesDeliveryApplicationFactory() {
    }

    public static Factory<DeliveryApplication> getInstance() {
        return instance;
    }
}
