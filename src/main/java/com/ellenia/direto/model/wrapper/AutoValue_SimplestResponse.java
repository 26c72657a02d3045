/*
 * Converts the minimal response, holding just a status and a message, between JSON and its value
 * class. The nested adapter writes status unconditionally and message only when non-null. It reads
 * both in any order while skipping unknown keys and JSON nulls.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SimplestResponse extends $AutoValue_SimplestResponse {

    AutoValue_SimplestResponse(
            String status,
            String message) {
        super(status, message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SimplestResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;

        /**
         * One String adapter per field is looked up here and reused for each call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SimplestResponse object) throws IOException {
            jsonWriter.beginObject();
            // Status goes to its adapter even when null, unlike message.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            jsonWriter.endObject();
        }

        @Override
        public SimplestResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            // Reads until the end of the object. A duplicated key replaces the value read before
            // it.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping a null token moves the reader on and keeps the local's null default.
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
                    // Extra keys, with any nested content, are ignored.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // A missing status or message arrives here as null.
            return new AutoValue_SimplestResponse(status, message);
        }
    }
}
