/*
 * Declares an address reply that extends GenericResponse with AddressWrapper data and a code
 * string, read from JSON through Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AddressResponse extends GenericResponse {
  /**
   * Each call builds a new adapter around the given Gson instance.
   */
  public static TypeAdapter<AddressResponse> typeAdapter(Gson gson) {
    return new AutoValue_AddressResponse.GsonTypeAdapter(gson);
  }

  public abstract AddressWrapper getData();

  public abstract String getCode();

}
