/*
 * Envelope whose data is a PropertiesList, so the properties arrive nested under data beside
 * status and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ItemPropertiesResponse extends GenericResponse {
    public abstract PropertiesList getData();

    public static TypeAdapter<ItemPropertiesResponse> typeAdapter(Gson gson) {
        return new AutoValue_ItemPropertiesResponse.GsonTypeAdapter(gson);
    }
}
