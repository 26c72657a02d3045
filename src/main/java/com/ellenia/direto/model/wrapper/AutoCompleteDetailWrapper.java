/*
 * Declares an immutable place detail made of address components, a formatted address, a geometry
 * and a place id, read from JSON through Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AutoCompleteDetailWrapper {

  /**
   * Every call returns a new adapter tied to the Gson instance passed in.
   */
  public static TypeAdapter<AutoCompleteDetailWrapper> typeAdapter(Gson gson) {
    return new AutoValue_AutoCompleteDetailWrapper.GsonTypeAdapter(gson);
  }

  public abstract List<GeocodingAddressComponent> getAddressComponents();

  public abstract String getFormattedAddress();

  public abstract GeocodingGeometryWrapper getGeometry();

  public abstract String getPlaceId();

}
