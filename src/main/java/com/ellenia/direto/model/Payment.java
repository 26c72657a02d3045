/*
 * Immutable payment record of id, name and type strings; typeAdapter supplies the Gson adapter for
 * the matching JSON keys.
 */
package com.ellenia.direto.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Payment {
    public static TypeAdapter<Payment> typeAdapter(Gson gson) {
        return new AutoValue_Payment.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getType();
}
