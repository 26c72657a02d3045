/*
 * Reads and writes a status, message and data envelope around a delivery-fee list, as a JSON
 * object with the keys status, message and data. The data value goes to whatever adapter Gson
 * returns for DeliveryFeesList, so that adapter parses the nested fees object. write always emits
 * the status key and emits message and data only when they are non-null. read tolerates missing,
 * null and unknown keys and builds the value once every key has been consumed.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeliveryFeesResponse extends $AutoValue_DeliveryFeesResponse {

    AutoValue_DeliveryFeesResponse(String status, String message, DeliveryFeesList data) {
        super(status, message, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeesResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<DeliveryFeesList> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(DeliveryFeesList.class);
        }

        @Override public void write(JsonWriter jsonWriter, DeliveryFeesResponse object) throws IOException {
            jsonWriter.beginObject();
            // Unlike message and data, status is named even when getStatus returns null, which
            // leaves the null handling to the string adapter and the writer.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            if (object.getData() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getData());
            }
            jsonWriter.endObject();
        }

        @Override public DeliveryFeesResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            DeliveryFeesList data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value leaves its local at null, so {"status":"ok","data":null} gives a
                // response with status ok and no data.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    // The continue here and the break in the other cases both move on to the next
                    // key of the loop.
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires every member to have been consumed, and the loop ensures this by
            // reading or skipping each value.
            jsonReader.endObject();
            return new AutoValue_DeliveryFeesResponse(status, message, data);
        }
    }
}
