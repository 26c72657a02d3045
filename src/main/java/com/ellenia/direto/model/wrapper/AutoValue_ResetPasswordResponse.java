/*
 * Converts the password-reset response, which holds only a status and a message, between JSON and
 * its value class. The nested adapter writes both keys, omitting message when it is null. It reads
 * them in any order, ignoring unknown keys and JSON nulls.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ResetPasswordResponse extends $AutoValue_ResetPasswordResponse {

    AutoValue_ResetPasswordResponse(
            String status,
            String message) {
        super(status, message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ResetPasswordResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;

        /**
         * One String adapter is fetched per field and kept for every later read and write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ResetPasswordResponse object) throws IOException {
            jsonWriter.beginObject();
            // Status is passed to its adapter whether or not it is null; message below is left out
            // entirely when null.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            jsonWriter.endObject();
        }

        @Override
        public ResetPasswordResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            // Loops until the object's closing brace. A repeated key replaces the value read
            // earlier.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping a JSON null leaves the local at its null default and moves the reader
                // past the token.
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
                    // Extra keys from the server are skipped, objects and arrays included.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Both fields are null when their keys were missing.
            return new AutoValue_ResetPasswordResponse(status, message);
        }
    }
}
