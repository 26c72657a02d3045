/*
 * AutoValue response extending GenericResponse that carries a BusinessHoursList, with typeAdapter
 * supplying the AutoValue_BusinessHoursResponse Gson adapter for JSON conversion.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BusinessHoursResponse extends GenericResponse
{

    public static TypeAdapter<BusinessHoursResponse> typeAdapter( final Gson gson )
    {
        return new AutoValue_BusinessHoursResponse.GsonTypeAdapter( gson );
    }

    public abstract BusinessHoursList getBusinessHoursList();
}
