/*
 * AutoValue response extending GenericResponse that carries one CustomPage, with typeAdapter
 * returning the AutoValue_CustomPageResponse Gson adapter for JSON conversion.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.CustomPage;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CustomPageResponse extends GenericResponse {

    public static TypeAdapter<CustomPageResponse> typeAdapter(final Gson gson) {
        return new AutoValue_CustomPageResponse.GsonTypeAdapter(gson);
    }

    public abstract CustomPage getCustomPage();
}
