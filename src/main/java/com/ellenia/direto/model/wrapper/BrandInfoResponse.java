/*
 * AutoValue response extending GenericResponse that adds a BrandWrapper payload, and typeAdapter
 * hands a Gson instance the AutoValue_BrandInfoResponse adapter used for JSON conversion.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BrandInfoResponse extends GenericResponse {

    public static TypeAdapter<BrandInfoResponse> typeAdapter(final Gson gson) {
        return new AutoValue_BrandInfoResponse.GsonTypeAdapter(gson);
    }

    public abstract BrandWrapper getBrandWrapper();
}
