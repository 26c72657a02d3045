/*
 * Geometry of a geocoding result, wrapping only its location; being Parcelable, it can be put in a
 * Bundle or Intent.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GeocodingGeometryWrapper implements Parcelable {
    public abstract GeocodingLocation getLocation();

    public static TypeAdapter<GeocodingGeometryWrapper> typeAdapter(Gson gson) {
        // Refers to the $-prefixed generated class, which holds the Gson adapter when the
        // Parcelable extension also runs on this type.
        return new $AutoValue_GeocodingGeometryWrapper.GsonTypeAdapter(gson);
    }
}
