/*
 * Converts a list of items to and from a JSON object with a single key, items, whose array is
 * handled by Gson's list adapter over Item. The GsonTypeAdapter looks that list adapter up once.
 * write always emits the key, while read leaves the list null if the key is missing or null.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Item;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ItemsList extends $AutoValue_ItemsList {

    AutoValue_ItemsList(List<Item> items) {
        super(items);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ItemsList> {
        private final TypeAdapter<List<Item>> itemsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken keeps the Item element type, so each array entry is decoded
            // as an Item.
            this.itemsAdapter = gson.getAdapter(new TypeToken<List<Item>>() {
            });
        }

        @Override public void write(JsonWriter jsonWriter, ItemsList object) throws IOException {
            jsonWriter.beginObject();
            // The items key is written even when getItems is null, which hands the null to the
            // list adapter.
            jsonWriter.name("items");
            itemsAdapter.write(jsonWriter, object.getItems());
            jsonWriter.endObject();
        }

        @Override public ItemsList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Item> items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null items value and an absent key both yield an ItemsList whose list is null,
                // not empty.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "items": {
                        items = itemsAdapter.read(jsonReader);
                        break;
                    }
                    // Keys other than items are skipped together with their values.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ItemsList(items);
        }
    }
}
