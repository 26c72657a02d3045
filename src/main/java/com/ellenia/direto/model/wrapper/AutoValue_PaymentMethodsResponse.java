/*
 * Converts the payment-methods response between JSON and its value class. The nested Gson adapter
 * reads status, message and a nested data object in any key order and builds the value through the
 * package-private constructor. Write emits the same keys, leaving out the null ones except status.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PaymentMethodsResponse extends $AutoValue_PaymentMethodsResponse {

    AutoValue_PaymentMethodsResponse(
            String status,
            String message,
            PaymentMethodsList data) {
        super(status, message, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethodsResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<PaymentMethodsList> dataAdapter;

        /**
         * Both string fields share Gson's String adapter; data goes through whatever adapter this
         * Gson instance supplies for PaymentMethodsList.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(PaymentMethodsList.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, PaymentMethodsResponse object) throws IOException {
            jsonWriter.beginObject();
            // The status key is always written, even when getStatus returns null.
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
        public PaymentMethodsResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            PaymentMethodsList data = null;
            // Keys are matched by name, not position; if a key repeats, its last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are consumed and skipped, so a field sent as null ends up the same as
                // one never sent.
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
                    // Unrecognized keys are skipped whole, nested content included.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Any of the three arguments may be null here if the JSON lacked it.
            return new AutoValue_PaymentMethodsResponse(status, message, data);
        }
    }
}
