/*
 * Envelope with a top-level order id string and a SubmitOrderWrapper payload holding missing
 * fields, a status code and the Order.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SubmitOrderResponse extends GenericResponse {
    public abstract String getOrderId();
    public abstract SubmitOrderWrapper getData();

    public static TypeAdapter<SubmitOrderResponse> typeAdapter(Gson gson) {
        return new AutoValue_SubmitOrderResponse.GsonTypeAdapter(gson);
    }
}
