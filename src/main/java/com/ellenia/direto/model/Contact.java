/*
 * Immutable contact record of name, phone, email, document and a default flag, read from and
 * written to JSON through the adapter that typeAdapter returns.
 */
package com.ellenia.direto.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Contact {
    public static TypeAdapter<Contact> typeAdapter(Gson gson) {
        return new AutoValue_Contact.GsonTypeAdapter(gson);
    }

    public abstract String getName();

    public abstract String getPhone();

    public abstract String getEmail();

    public abstract Boolean isDefault();

    public abstract String getDocument();
}
