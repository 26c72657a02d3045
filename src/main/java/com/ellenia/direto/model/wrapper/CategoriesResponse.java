/*
 * AutoValue response extending GenericResponse that carries a categories list, with typeAdapter
 * supplying the AutoValue_CategoriesResponse Gson adapter for JSON conversion.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CategoriesResponse extends GenericResponse {

    public static TypeAdapter<CategoriesResponse> typeAdapter(final Gson gson) {
        return new AutoValue_CategoriesResponse.GsonTypeAdapter(gson);
    }

    /**
     * The return type is written fully qualified because this package also declares a
     * CategoriesList; it is the entity.wrapper type that is returned.
     */
    public abstract com.ellenia.direto.model.entity.wrapper.CategoriesList getCategoriesList();
}
