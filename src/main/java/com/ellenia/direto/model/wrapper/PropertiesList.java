/*
 * Value type holding a list of Property entities; ItemPropertiesResponse exposes it as data, and
 * the element adapter is resolved through the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Property;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class PropertiesList {
    public abstract List<Property> getProperties();

    public static TypeAdapter<PropertiesList> typeAdapter(Gson gson) {
        return new AutoValue_PropertiesList.GsonTypeAdapter(gson);
    }
}
