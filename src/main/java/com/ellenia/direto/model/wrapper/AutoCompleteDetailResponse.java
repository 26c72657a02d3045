/*
 * Declares a place-detail reply that extends GenericResponse, with its detail carried in an
 * AutoCompleteDetailWrapper and read through Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AutoCompleteDetailResponse extends GenericResponse {
  /**
   * A new adapter is built on each call from the given Gson instance.
   */
  public static TypeAdapter<AutoCompleteDetailResponse> typeAdapter(Gson gson) {
    return new AutoValue_AutoCompleteDetailResponse.GsonTypeAdapter(gson);
  }

  public abstract AutoCompleteDetailWrapper getData();

}
