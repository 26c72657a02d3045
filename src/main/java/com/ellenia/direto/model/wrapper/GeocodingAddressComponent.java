/*
 * One part of a geocoded address in long and short form plus its type strings;
 * GeocodingAddressWrapper holds a list of them.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GeocodingAddressComponent {
    public abstract String getLongName();

    public abstract String getShortName();

    public abstract List<String> getTypes();

    public static TypeAdapter<GeocodingAddressComponent> typeAdapter(Gson gson) {
        return new AutoValue_GeocodingAddressComponent.GsonTypeAdapter(gson);
    }
}
