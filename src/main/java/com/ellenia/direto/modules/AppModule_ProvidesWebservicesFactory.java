/*
 * Builds the Webservices with AppModule.getWebservices, passing it the DeliveryApplication taken
 * from an injected Provider. Instances come only from create(), since the constructor is private.
 */
package com.ellenia.direto.modules;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWebservicesFactory implements Factory {
    private final Provider<DeliveryApplication> deliveryApplicationProvider;

    @Override
    public final Object get() {
        // The provider is asked first on every get(), so its own scoping decides which
        // DeliveryApplication is used. A null Webservices throws here.
        return (Webservices) Preconditions.checkNotNull(AppModule.getWebservices(this.deliveryApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AppModule_ProvidesWebservicesFactory(Provider<DeliveryApplication> provider) {
        this.deliveryApplicationProvider = provider;
    }

    public static Factory<Webservices> create(Provider<DeliveryApplication> provider) {
        return new AppModule_ProvidesWebservicesFactory(provider);
    }
}
