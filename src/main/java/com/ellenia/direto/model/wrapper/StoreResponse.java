/*
 * Envelope holding a Store at top level beside status and message, unlike NearestStoreResponse,
 * which nests it in a StoreWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Store;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class StoreResponse extends GenericResponse {
    public abstract Store getStore();

    public static TypeAdapter<StoreResponse> typeAdapter(Gson gson) {
        return new AutoValue_StoreResponse.GsonTypeAdapter(gson);
    }
}
