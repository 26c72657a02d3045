/*
 * Maps a list of delivery fees to and from a JSON object with a single key, fees. The value under
 * that key is a JSON array handled by Gson's list adapter for DeliveryFee elements. write omits
 * the key when the list is null, and read returns a value with a null list when the key is missing
 * or null.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.DeliveryFee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DeliveryFeesList extends $AutoValue_DeliveryFeesList {

    AutoValue_DeliveryFeesList(List<DeliveryFee> deliveryFees) {
        super(deliveryFees);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeesList> {
        private final TypeAdapter<List<DeliveryFee>> feesAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type, so the list adapter
            // decodes each array element as a DeliveryFee.
            this.feesAdapter = gson.getAdapter(new TypeToken<List<DeliveryFee>>() {
            });
        }

        @Override public void write(JsonWriter jsonWriter, DeliveryFeesList object) throws IOException {
            jsonWriter.beginObject();
            if (object.getDeliveryFees() != null) {
                jsonWriter.name("fees");
                feesAdapter.write(jsonWriter, object.getDeliveryFees());
            }
            jsonWriter.endObject();
        }

        @Override public DeliveryFeesList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<DeliveryFee> deliveryFees = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "fees": {
                        deliveryFees = feesAdapter.read(jsonReader);
                        break;
                    }
                    // Any key other than fees is skipped, so {"count":3,"fees":[]} yields an empty
                    // list rather than a null one.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_DeliveryFeesList(deliveryFees);
        }
    }
}
