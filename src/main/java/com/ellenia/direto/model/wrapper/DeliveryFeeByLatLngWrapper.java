/*
 * Value type bundling the address, store and delivery fee of one coordinate lookup;
 * DeliveryFeeByLatLngResponse carries it as its data payload.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Store;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DeliveryFeeByLatLngWrapper {
    public abstract Address getAddress();
    public abstract Store getStore();
    public abstract DeliveryFee getDeliveryFee();

    /**
     * The Gson passed in supplies the adapters for the nested Address, Store and DeliveryFee
     * values.
     */
    public static TypeAdapter<DeliveryFeeByLatLngWrapper> typeAdapter(Gson gson) {
        return new AutoValue_DeliveryFeeByLatLngWrapper.GsonTypeAdapter(gson);
    }
}
