/*
 * Envelope for a geocoding reply made of the inherited status and message plus a list of results,
 * each a GeocodingAddressWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GeocodingResponse extends GenericResponse {
    @Override
    public abstract String getStatus();
    /**
     * An empty JSON array gives an empty list.
     */
    public abstract List<GeocodingAddressWrapper> getResults();

    public static TypeAdapter<GeocodingResponse> typeAdapter(Gson gson) {
        return new AutoValue_GeocodingResponse.GsonTypeAdapter(gson);
    }
}
