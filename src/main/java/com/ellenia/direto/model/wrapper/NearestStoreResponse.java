/*
 * Envelope whose data is a StoreWrapper, so the store sits under data rather than at top level as
 * it does in StoreResponse.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NearestStoreResponse extends GenericResponse {
    public abstract StoreWrapper getData();

    public static TypeAdapter<NearestStoreResponse> typeAdapter(Gson gson) {
        return new AutoValue_NearestStoreResponse.GsonTypeAdapter(gson);
    }
}
