/*
 * Immutable pair of token and description strings; its Gson adapter omits null fields when
 * writing.
 */
package com.ellenia.direto.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Token {
    public static TypeAdapter<Token> typeAdapter(Gson gson) {
        return new AutoValue_Token.GsonTypeAdapter(gson);
    }

    public abstract String getToken();

    public abstract String getDescription();
}
