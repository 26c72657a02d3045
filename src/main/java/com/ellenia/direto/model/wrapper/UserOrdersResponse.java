/*
 * Envelope whose data is a UserOrdersResponseData, so the orders list sits one object below status
 * and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserOrdersResponse extends GenericResponse {
    public abstract UserOrdersResponseData getData();

    public static TypeAdapter<UserOrdersResponse> typeAdapter(Gson gson) {
        return new AutoValue_UserOrdersResponse.GsonTypeAdapter(gson);
    }
}
