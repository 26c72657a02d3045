/*
 * Envelope that adds an error code and a DeliveryFeeByLatLngWrapper payload to the inherited
 * status and message, converted to and from JSON by the generated Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DeliveryFeeByLatLngResponse extends GenericResponse {
    public abstract String getErrorCode();
    public abstract DeliveryFeeByLatLngWrapper getData();

    public static TypeAdapter<DeliveryFeeByLatLngResponse> typeAdapter(Gson gson) {
        return new AutoValue_DeliveryFeeByLatLngResponse.GsonTypeAdapter(gson);
    }
}
