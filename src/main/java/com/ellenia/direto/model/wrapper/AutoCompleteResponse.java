package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Declares an autocomplete reply that extends GenericResponse and carries a list of
 * AutoCompletePrediction entries, read from JSON through Gson.
 */
@AutoValue
public abstract class AutoCompleteResponse extends GenericResponse {

  /**
   * Each call returns a new adapter built around the given Gson instance.
   */
  public static TypeAdapter<AutoCompleteResponse> typeAdapter(Gson gson) {
    return new AutoValue_AutoCompleteResponse.GsonTypeAdapter(gson);
  }

  public abstract List<AutoCompletePrediction> getPredictions();

}
