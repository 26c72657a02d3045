/*
 * Latitude and longitude of a geocoding result, held as strings in a Parcelable value.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GeocodingLocation implements Parcelable {
    /**
     * Gson's string adapter also reads a JSON number, so 12.5 arrives as "12.5" and callers must
     * parse it themselves.
     */
    public abstract String getLatitude();

    public abstract String getLongitude();

    public static TypeAdapter<GeocodingLocation> typeAdapter(Gson gson) {
        return new $AutoValue_GeocodingLocation.GsonTypeAdapter(gson);
    }
}
