/*
 * Declares an address-list reply that extends GenericResponse and carries its addresses and total
 * in an AddressesListWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AddressesResponse extends GenericResponse {
  /**
   * Returns a new Gson adapter for this type on each call.
   */
  public static TypeAdapter<AddressesResponse> typeAdapter(Gson gson) {
    return new AutoValue_AddressesResponse.GsonTypeAdapter(gson);
  }

  public abstract AddressesListWrapper getData();

}
