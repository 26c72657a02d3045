/*
 * Single-property value type wrapping a Store; NearestStoreResponse uses it as data, which adds
 * one level of nesting.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Store;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class StoreWrapper {
    public abstract Store getStore();

    public static TypeAdapter<StoreWrapper> typeAdapter(Gson gson) {
        return new AutoValue_StoreWrapper.GsonTypeAdapter(gson);
    }
}
