/*
 * Converts one address component, made of a long name, a short name and a list of type strings, to
 * and from a JSON object keyed long_name, short_name and types. When constructed, the
 * GsonTypeAdapter resolves a string adapter for each name and a list-of-strings adapter for types.
 * write emits only the non-null fields. read fills its locals as keys appear, skips nulls and
 * unknown keys, and then constructs the value.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_GeocodingAddressComponent extends $AutoValue_GeocodingAddressComponent {

    AutoValue_GeocodingAddressComponent(String longName, String shortName, List<String> types) {
        super(longName, shortName, types);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingAddressComponent> {
        private final TypeAdapter<String> longNameAdapter;
        private final TypeAdapter<String> shortNameAdapter;
        private final TypeAdapter<List<String>> typesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.longNameAdapter = gson.getAdapter(String.class);
            this.shortNameAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken captures List<String>, so the array is decoded element by
            // element as strings.
            this.typesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        @Override public void write(JsonWriter jsonWriter, GeocodingAddressComponent object) throws IOException {
            jsonWriter.beginObject();
            // Each of the three fields is written only when non-null, so a component with just a
            // long name serializes to a one-key object.
            if (object.getLongName() != null) {
                jsonWriter.name("long_name");
                longNameAdapter.write(jsonWriter, object.getLongName());
            }
            if (object.getShortName() != null) {
                jsonWriter.name("short_name");
                shortNameAdapter.write(jsonWriter, object.getShortName());
            }
            if (object.getTypes() != null) {
                jsonWriter.name("types");
                typesAdapter.write(jsonWriter, object.getTypes());
            }
            jsonWriter.endObject();
        }

        @Override public GeocodingAddressComponent read(JsonReader jsonReader) throws IOException {
            // beginObject expects the reader to sit at the start of a JSON object and throws
            // otherwise, so callers must not be positioned on an array or a primitive.
            jsonReader.beginObject();
            String longName = null;
            String shortName = null;
            List<String> types = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // For the input {"long_name":"A","types":null,"x":1}, the loop stores A, discards
                // the null types and skips x. The result has long name A, with a null short name
                // and null types.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "long_name": {
                        longName = longNameAdapter.read(jsonReader);
                        break;
                    }
                    case "short_name": {
                        shortName = shortNameAdapter.read(jsonReader);
                        break;
                    }
                    case "types": {
                        types = typesAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GeocodingAddressComponent(longName, shortName, types);
        }
    }
}
