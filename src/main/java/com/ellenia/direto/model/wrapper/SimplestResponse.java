/*
 * Envelope with only the inherited status and message; unlike SimpleResponse, it declares no data
 * property.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SimplestResponse extends GenericResponse {
    public static TypeAdapter<SimplestResponse> typeAdapter(Gson gson) {
        return new AutoValue_SimplestResponse.GsonTypeAdapter(gson);
    }
}
