/*
 * Value type holding one field name; SubmitOrderWrapper carries a list of them.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MissingField {
    public abstract String getName();

    public static TypeAdapter<MissingField> typeAdapter(Gson gson) {
        return new AutoValue_MissingField.GsonTypeAdapter(gson);
    }
}
