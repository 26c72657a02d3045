/*
 * AutoValue value type holding a list of AvailableDay entries, whose typeAdapter factory gives a
 * Gson instance the AutoValue_AvailableDaysWrapper adapter that converts it to and from JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.AvailableDay;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AvailableDaysWrapper {

    public static TypeAdapter<AvailableDaysWrapper> typeAdapter(final Gson gson) {
        return new AutoValue_AvailableDaysWrapper.GsonTypeAdapter(gson);
    }

    public abstract List<AvailableDay> getAvailableDays();
}
