/*
 * Converts a generic response with status, message and an untyped data value between JSON and its
 * value class. Read collects the three keys in any order and builds the value through the
 * package-private constructor. Write emits status and adds message and data only when they are
 * non-null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SimpleResponse extends $AutoValue_SimpleResponse {

    AutoValue_SimpleResponse(
            String status,
            String message,
            Object data) {
        super(status, message, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SimpleResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Object> dataAdapter;

        /**
         * Data uses Gson's adapter for Object, so no model class is involved. On read it yields
         * plain maps, lists, strings, numbers or booleans. On write Gson picks an adapter from the
         * value's runtime type.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(Object.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SimpleResponse object) throws IOException {
            jsonWriter.beginObject();
            // The status key is written whatever its value.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            // A null data leaves the key out, so it reads back as null.
            if (object.getData() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getData());
            }
            jsonWriter.endObject();
        }

        @Override
        public SimpleResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            Object data = null;
            // Keys are matched by name; a repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are consumed and skipped, so the field stays null exactly as if the
                // key were absent.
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
                    // Reads any JSON shape here, whether object, array or scalar, since the
                    // adapter is untyped.
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Missing keys leave their argument null.
            return new AutoValue_SimpleResponse(status, message, data);
        }
    }
}
