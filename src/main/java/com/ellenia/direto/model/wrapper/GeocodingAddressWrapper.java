/*
 * One geocoding result with its parts, formatted address, geometry, place id and type strings;
 * GeocodingResponse carries a list of these, and the coordinates are in
 * getGeometry().getLocation().
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GeocodingAddressWrapper {
    /**
     * Kept in the order of the JSON array.
     */
    public abstract List<GeocodingAddressComponent> getAddressComponents();

    public abstract String getFormattedAddress();

    public abstract GeocodingGeometryWrapper getGeometry();

    public abstract String getPlaceId();

    public abstract List<String> getPlaceTypes();

    public static TypeAdapter<GeocodingAddressWrapper> typeAdapter(Gson gson) {
        return new AutoValue_GeocodingAddressWrapper.GsonTypeAdapter(gson);
    }
}
