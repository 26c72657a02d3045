/*
 * A value type for one suggestion, read from JSON through Gson. typeAdapter hands Gson the adapter
 * built for this class. All four getters are nullable, so any field may be absent from the reply.
 */
package com.ellenia.direto.model.wrapper;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * One suggestion of an address autocomplete reply.
 */
@AutoValue
public abstract class AutoCompletePrediction {
    public static TypeAdapter<AutoCompletePrediction> typeAdapter(Gson gson) {
        return new AutoValue_AutoCompletePrediction.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getPlaceId();

    @Nullable
    public abstract String getReference();

    @Nullable
    public abstract List<String> getTypes();
}
