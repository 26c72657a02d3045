/*
 * AutoValue value type holding a list of BusinessHour entries, and typeAdapter gives a Gson
 * instance the AutoValue_BusinessHoursList adapter that reads and writes it as JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.BusinessHour;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class BusinessHoursList {

    public static TypeAdapter<BusinessHoursList> typeAdapter(final Gson gson) {
        return new AutoValue_BusinessHoursList.GsonTypeAdapter(gson);
    }

    public abstract List<BusinessHour> getBusinessHours();
}
