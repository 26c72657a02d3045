/*
 * Converts a delivery fee, an address and a store to and from a JSON object with the keys
 * delivery_fee, address and store, and builds the immutable AutoValue_DeliveryFeeByLatLngWrapper
 * value from what is read. The nested GsonTypeAdapter gets one delegate adapter per field from the
 * Gson instance it is given. Its write method emits only the non-null fields. Its read method
 * collects the fields in any key order and calls the constructor once, at the end. Calls share
 * nothing except those delegate adapters.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Store;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeliveryFeeByLatLngWrapper extends $AutoValue_DeliveryFeeByLatLngWrapper {

    /**
     * Passes the three values straight to the superclass, and any of them may be null, because
     * read passes null for every key that is absent.
     */
    AutoValue_DeliveryFeeByLatLngWrapper(DeliveryFee deliveryFee, Address address, Store store) {
        super(deliveryFee, address, store);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeeByLatLngWrapper> {
        private final TypeAdapter<DeliveryFee> deliveryFeeAdapter;
        private final TypeAdapter<Address> addressAdapter;
        private final TypeAdapter<Store> storeAdapter;

        /**
         * Looks up each delegate adapter once, so that write and read reuse them instead of asking
         * Gson on every call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.deliveryFeeAdapter = gson.getAdapter(DeliveryFee.class);
            this.addressAdapter = gson.getAdapter(Address.class);
            this.storeAdapter = gson.getAdapter(Store.class);
        }

        @Override public void write(JsonWriter jsonWriter, DeliveryFeeByLatLngWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null field produces no key at all, so a value holding only a store is written as
            // {"store":{...}}.
            if (object.getDeliveryFee() != null) {
                jsonWriter.name("delivery_fee");
                deliveryFeeAdapter.write(jsonWriter, object.getDeliveryFee());
            }
            if (object.getAddress() != null) {
                jsonWriter.name("address");
                addressAdapter.write(jsonWriter, object.getAddress());
            }
            if (object.getStore() != null) {
                jsonWriter.name("store");
                storeAdapter.write(jsonWriter, object.getStore());
            }
            jsonWriter.endObject();
        }

        @Override public DeliveryFeeByLatLngWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            DeliveryFee deliveryFee = null;
            Address address = null;
            Store store = null;
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key
            // absent from the input leaves its field null.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and treated like an absent key, so
                // {"address":null} yields a null address without calling the address adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "delivery_fee": {
                        deliveryFee = deliveryFeeAdapter.read(jsonReader);
                        break;
                    }
                    case "address": {
                        address = addressAdapter.read(jsonReader);
                        break;
                    }
                    case "store": {
                        store = storeAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys are skipped together with their whole value, nested
                    // objects included, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_DeliveryFeeByLatLngWrapper(deliveryFee, address, store);
        }
    }
}
