/*
 * Converts the sign-up response between JSON and its value class. The nested adapter handles
 * status, message, a nested login object under "data" and an error code stored under the JSON key
 * "code". Read accepts the keys in any order and passes what it found to the package-private
 * constructor. Write emits the same keys.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SignUpResponse extends $AutoValue_SignUpResponse {

    AutoValue_SignUpResponse(
            String status,
            String message,
            LoginWrapper data,
            String errorCode) {
        super(status, message, data, errorCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SignUpResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<LoginWrapper> dataAdapter;
        private final TypeAdapter<String> codeAdapter;

        /**
         * Three fields use Gson's String adapter, while data uses the adapter this Gson instance
         * supplies for LoginWrapper.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(LoginWrapper.class);
            this.codeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SignUpResponse object) throws IOException {
            jsonWriter.beginObject();
            // Status is always handed to its adapter; the other three keys are emitted only when
            // non-null.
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
            if (object.getErrorCode() != null) {
                // The JSON key is "code", not the getter's name, so both this line and the read
                // case must change together.
                jsonWriter.name("code");
                codeAdapter.write(jsonWriter, object.getErrorCode());
            }
            jsonWriter.endObject();
        }

        @Override
        public SignUpResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            LoginWrapper data = null;
            String errorCode = null;
            // Key order doesn't matter, and the last occurrence of a duplicated key wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped so the matching local keeps null; this also moves the
                // reader past the token.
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
                    // Fills errorCode from the "code" key, matching the name used by write.
                    case "code": {
                        errorCode = codeAdapter.read(jsonReader);
                        break;
                    }
                    // Keys outside the four known names are skipped with their whole value.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Any field whose key was missing or null is passed as null.
            return new AutoValue_SignUpResponse(status, message, data, errorCode);
        }
    }
}
