/*
 * Converts the store response between JSON and its value class. The nested adapter handles status,
 * message and a Store object that travels under the JSON key "data". Read accepts the keys in any
 * order and builds the value through the package-private constructor; write emits them, dropping
 * null message and store.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Store;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_StoreResponse extends $AutoValue_StoreResponse {

    AutoValue_StoreResponse(
            String status,
            String message,
            Store store) {
        super(status, message, store);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StoreResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Store> dataAdapter;

        /**
         * The store is (de)serialized by whatever adapter this Gson instance supplies for Store.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(Store.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, StoreResponse object) throws IOException {
            jsonWriter.beginObject();
            // Status is always handed to its adapter, even when null.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            if (object.getStore() != null) {
                // The store is written under "data", not "store", so the read case below must use
                // the same name.
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getStore());
            }
            jsonWriter.endObject();
        }

        @Override
        public StoreResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            Store store = null;
            // Key order is free, and the last duplicate key wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are skipped, leaving the local at null.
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
                    // Fills store from the "data" key, mirroring write.
                    case "data": {
                        store = dataAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key is skipped with its whole value.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Fields whose keys were absent are passed as null.
            return new AutoValue_StoreResponse(status, message, store);
        }
    }
}
