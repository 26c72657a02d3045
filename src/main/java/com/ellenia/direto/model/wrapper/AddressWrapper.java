package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Store;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Declares an immutable pair of an Address and a Store, read from JSON through the Gson adapter
 * returned by typeAdapter.
 */
@AutoValue
public abstract class AddressWrapper {

  /**
   * A fresh adapter is created on every call, tied to the Gson instance passed in.
   */
  public static TypeAdapter<AddressWrapper> typeAdapter(Gson gson) {
    return new AutoValue_AddressWrapper.GsonTypeAdapter(gson);
  }

  public abstract Address getAddress();

  public abstract Store getStore();
}
