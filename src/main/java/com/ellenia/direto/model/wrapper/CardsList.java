/*
 * AutoValue value type holding a list of Card entries, and typeAdapter returns the
 * AutoValue_CardsList Gson adapter that converts it to and from JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class CardsList {

    public static TypeAdapter<CardsList> typeAdapter(final Gson gson) {
        return new AutoValue_CardsList.GsonTypeAdapter(gson);
    }

    public abstract List<Card> getCards();
}
