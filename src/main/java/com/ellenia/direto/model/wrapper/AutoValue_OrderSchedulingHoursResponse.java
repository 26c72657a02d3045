/*
 * Converts the scheduling-hours response between JSON and its value class with Gson's streaming
 * API. The nested adapter looks up one Gson adapter per field when it is built. Its write method
 * emits the status, message and data keys, and its read method walks the object's keys in any
 * order. Read then passes whatever it found to the package-private constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderSchedulingHoursResponse extends $AutoValue_OrderSchedulingHoursResponse {

    AutoValue_OrderSchedulingHoursResponse(
            String status,
            String message,
            AvailableDaysWrapper data) {
        super(status, message, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderSchedulingHoursResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<AvailableDaysWrapper> dataAdapter;

        /**
         * Adapters are resolved once here and reused for every call, so the Gson instance passed
         * in decides how AvailableDaysWrapper is serialized.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(AvailableDaysWrapper.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, OrderSchedulingHoursResponse object) throws IOException {
            jsonWriter.beginObject();
            // Status is handed to its adapter whatever its value, while the message and data keys
            // are emitted only for non-null getters.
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

        @Override
        public OrderSchedulingHoursResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            AvailableDaysWrapper data = null;
            // Keys may come in any order, and a repeated key overwrites the earlier one. For
            // example, two "status" entries keep the second.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed so the field keeps its null default. Without skipValue
                // the reader would still sit on the null token when nextName is called again.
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
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with any nested object or array, so extra
                    // fields don't break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Keys missing from the JSON reach the constructor as null.
            return new AutoValue_OrderSchedulingHoursResponse(status, message, data);
        }
    }
}
