/*
 * Converts one geocoding result to and from a JSON object with the keys formatted_address,
 * address_components, geometry, place_id and types. Nested values are handed to other adapters:
 * address_components goes to Gson's list adapter over GeocodingAddressComponent, and geometry goes
 * to whatever adapter Gson supplies for GeocodingGeometryWrapper, so parsing a result recurses
 * into those types. The GsonTypeAdapter fetches all five delegates once, at construction. write
 * emits only the non-null fields, and read accepts the keys in any order and builds the value
 * after the closing brace.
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

final class AutoValue_GeocodingAddressWrapper extends $AutoValue_GeocodingAddressWrapper {

    /**
     * Any argument may be null, because read passes null for every key that was absent or null in
     * the JSON.
     */
    AutoValue_GeocodingAddressWrapper(String formattedAddress,
            List<GeocodingAddressComponent> addressComponents,
            GeocodingGeometryWrapper geometry,
            String placeId,
            List<String> placeTypes) {
        super(formattedAddress, addressComponents, geometry, placeId, placeTypes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingAddressWrapper> {
        private final TypeAdapter<String> formattedAddressAdapter;
        private final TypeAdapter<List<GeocodingAddressComponent>> addressComponentsAdapter;
        private final TypeAdapter<GeocodingGeometryWrapper> geometryAdapter;
        private final TypeAdapter<String> placeIdAdapter;
        /**
         * This adapter backs the placeTypes property, whose JSON key is types rather than a name
         * taken from the property.
         */
        private final TypeAdapter<List<String>> typesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.formattedAddressAdapter = gson.getAdapter(String.class);
            // The TypeToken subclass preserves the element type, so each array entry is decoded as
            // a GeocodingAddressComponent.
            this.addressComponentsAdapter =
                    gson.getAdapter(new TypeToken<List<GeocodingAddressComponent>>() {
                    });
            this.geometryAdapter = gson.getAdapter(GeocodingGeometryWrapper.class);
            this.placeIdAdapter = gson.getAdapter(String.class);
            this.typesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, GeocodingAddressWrapper object) throws IOException {
            jsonWriter.beginObject();
            if (object.getFormattedAddress() != null) {
                jsonWriter.name("formatted_address");
                formattedAddressAdapter.write(jsonWriter, object.getFormattedAddress());
            }
            if (object.getAddressComponents() != null) {
                jsonWriter.name("address_components");
                addressComponentsAdapter.write(jsonWriter, object.getAddressComponents());
            }
            if (object.getGeometry() != null) {
                jsonWriter.name("geometry");
                geometryAdapter.write(jsonWriter, object.getGeometry());
            }
            if (object.getPlaceId() != null) {
                jsonWriter.name("place_id");
                placeIdAdapter.write(jsonWriter, object.getPlaceId());
            }
            // getPlaceTypes is written under the key types, which matches the key read back below,
            // so a round trip keeps the list.
            if (object.getPlaceTypes() != null) {
                jsonWriter.name("types");
                typesAdapter.write(jsonWriter, object.getPlaceTypes());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeocodingAddressWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String formattedAddress = null;
            List<GeocodingAddressComponent> addressComponents = null;
            GeocodingGeometryWrapper geometry = null;
            String placeId = null;
            List<String> types = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value for any key, for example "geometry":null, is consumed and leaves
                // that field null instead of reaching a delegate adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "formatted_address": {
                        formattedAddress = formattedAddressAdapter.read(jsonReader);
                        break;
                    }
                    case "address_components": {
                        addressComponents = addressComponentsAdapter.read(jsonReader);
                        break;
                    }
                    case "geometry": {
                        geometry = geometryAdapter.read(jsonReader);
                        break;
                    }
                    case "place_id": {
                        placeId = placeIdAdapter.read(jsonReader);
                        break;
                    }
                    // The types key fills the local that is later passed as the placeTypes
                    // constructor argument.
                    case "types": {
                        types = typesAdapter.read(jsonReader);
                        break;
                    }
                    // Keys not in this list are skipped together with their full value, so extra
                    // fields in a result do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's declared order, so the local types lands in
            // the fifth position, placeTypes.
            return new AutoValue_GeocodingAddressWrapper(formattedAddress, addressComponents,
                    geometry, placeId, types);
        }
    }
}
