/*
 * Envelope whose data is a DeliveryFeesList, so the fees sit one object deeper than status and
 * message in the JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DeliveryFeesResponse extends GenericResponse {
    public abstract DeliveryFeesList getData();

    public static TypeAdapter<DeliveryFeesResponse> typeAdapter(Gson gson) {
        return new AutoValue_DeliveryFeesResponse.GsonTypeAdapter(gson);
    }
}
