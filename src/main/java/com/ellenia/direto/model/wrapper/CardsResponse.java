/*
 * AutoValue response extending GenericResponse that carries a CardsList, with typeAdapter
 * returning the AutoValue_CardsResponse Gson adapter for JSON conversion.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CardsResponse extends GenericResponse {

    public static TypeAdapter<CardsResponse> typeAdapter(final Gson gson) {
        return new AutoValue_CardsResponse.GsonTypeAdapter(gson);
    }

    public abstract CardsList getCardsList();
}
