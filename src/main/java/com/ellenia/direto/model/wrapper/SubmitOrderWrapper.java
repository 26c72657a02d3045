/*
 * Payload listing MissingField entries, an integer status code and an Order.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class SubmitOrderWrapper {
    /**
     * An empty JSON array yields an empty list, and the list keeps the array's order.
     */
    public abstract List<MissingField> getMissingFields();
    public abstract Integer getStatusCode();
    public abstract Order getOrder();

    public static TypeAdapter<SubmitOrderWrapper> typeAdapter(Gson gson) {
        return new AutoValue_SubmitOrderWrapper.GsonTypeAdapter(gson);
    }
}
