/*
 * Envelope whose data is an AvailableDaysWrapper, resolved from this package since it is not
 * imported, beside the inherited status and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderSchedulingHoursResponse extends GenericResponse {
    public abstract AvailableDaysWrapper getData();

    public static TypeAdapter<OrderSchedulingHoursResponse> typeAdapter(Gson gson) {
        return new AutoValue_OrderSchedulingHoursResponse.GsonTypeAdapter(gson);
    }
}
