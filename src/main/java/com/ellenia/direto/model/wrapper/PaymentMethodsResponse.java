/*
 * Envelope whose data is a PaymentMethodsList, nesting the methods under data beside status and
 * message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PaymentMethodsResponse extends GenericResponse {
    public abstract PaymentMethodsList getData();

    public static TypeAdapter<PaymentMethodsResponse> typeAdapter(Gson gson) {
        return new AutoValue_PaymentMethodsResponse.GsonTypeAdapter(gson);
    }
}
