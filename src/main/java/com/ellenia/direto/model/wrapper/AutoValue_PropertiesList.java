/*
 * Maps a list of properties to and from a JSON object whose single key is "properties". Reading
 * builds the value object from that array, or from null when it is absent or null. Writing emits
 * the key only for a non-null list.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Property;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PropertiesList extends $AutoValue_PropertiesList {

    AutoValue_PropertiesList(
            List<Property> properties) {
        super(properties);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PropertiesList> {
        private final TypeAdapter<List<Property>> propertiesAdapter;

        public GsonTypeAdapter(Gson gson) {
            // An anonymous TypeToken subclass keeps the Property element type at runtime, so array
            // elements become Property objects rather than untyped maps.
            this.propertiesAdapter = gson.getAdapter(new TypeToken<List<Property>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, PropertiesList object) throws IOException {
            jsonWriter.beginObject();
            // With a null list the output is the empty object {}, which reads back as a null list.
            if (object.getProperties() != null) {
                jsonWriter.name("properties");
                propertiesAdapter.write(jsonWriter, object.getProperties());
            }
            jsonWriter.endObject();
        }

        @Override
        public PropertiesList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Property> properties = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped instead of read, so the list stays null rather than
                // becoming empty.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "properties": {
                        properties = propertiesAdapter.read(jsonReader);
                        break;
                    }
                    // Other keys and their nested values are discarded.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PropertiesList(properties);
        }
    }
}
