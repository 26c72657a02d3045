package com.ellenia.direto.base;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson factory for every AutoValue model; the generated subclass holds the adapters.
 */
public abstract class DeliveryAdapterFactory implements TypeAdapterFactory {
    /**
     * Each call returns a new factory instance to register with GsonBuilder.
     */
    public static TypeAdapterFactory create() {
        return new AutoValueGson_DeliveryAdapterFactory();
    }
}
