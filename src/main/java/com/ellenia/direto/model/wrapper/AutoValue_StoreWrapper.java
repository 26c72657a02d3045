/*
 * Maps a single Store to and from a JSON object with one "store" key. Read takes the Store from
 * that key, or null when it is absent or null. Write emits the key only when a store is present.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Store;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_StoreWrapper extends $AutoValue_StoreWrapper {

    AutoValue_StoreWrapper(Store store) {
        super(store);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StoreWrapper> {
        private final TypeAdapter<Store> storeAdapter;

        /**
         * The Store adapter is resolved once from the given Gson instance and reused for each
         * call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.storeAdapter = gson.getAdapter(Store.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, StoreWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null store produces {}, which reads back as a null store.
            if (object.getStore() != null) {
                jsonWriter.name("store");
                storeAdapter.write(jsonWriter, object.getStore());
            }
            jsonWriter.endObject();
        }

        @Override
        public StoreWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Store store = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null "store" is consumed and skipped, so the local stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "store": {
                        store = storeAdapter.read(jsonReader);
                        break;
                    }
                    // Other keys and their nested values are skipped, so extra fields are
                    // tolerated.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_StoreWrapper(store);
        }
    }
}
