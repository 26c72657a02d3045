/*
 * AutoValue value type wrapping a single Brand, with typeAdapter returning the
 * AutoValue_BrandWrapper Gson adapter that converts it to and from JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Brand;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BrandWrapper {

    public abstract Brand getBrand();

    public static TypeAdapter<BrandWrapper> typeAdapter(final Gson gson) {
        return new AutoValue_BrandWrapper.GsonTypeAdapter(gson);
    }
}
