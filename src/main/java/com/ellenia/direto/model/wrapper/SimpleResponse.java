/*
 * Envelope whose data is typed Object, so Gson yields maps, lists, strings, doubles or booleans
 * depending on the JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SimpleResponse extends GenericResponse {
    public abstract Object getData();

    public static TypeAdapter<SimpleResponse> typeAdapter(Gson gson) {
        return new AutoValue_SimpleResponse.GsonTypeAdapter(gson);
    }
}
