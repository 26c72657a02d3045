/*
 * Declares an immutable list of addresses together with an Integer total, read from JSON through
 * the Gson adapter from typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AddressesListWrapper {

  public static TypeAdapter<AddressesListWrapper> typeAdapter(Gson gson) {
    return new AutoValue_AddressesListWrapper.GsonTypeAdapter(gson);
  }

  /**
   * The total is a separate value from the list, so nothing here ties it to the number of
   * addresses.
   */
  public abstract Integer getTotal();

  public abstract List<Address> getAddresses();

}
