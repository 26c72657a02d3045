/*
 * Converts the top-level geocoding reply, made of an optional message, a list of results and a
 * status, to and from a JSON object with the keys message, results and status. Each result goes to
 * Gson's list adapter over GeocodingAddressWrapper, so reading a response recurses through
 * results, components and geometry. write omits null fields. read collects the three keys in any
 * order, skipping nulls and unknown keys, and then constructs the value.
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

final class AutoValue_GeocodingResponse extends $AutoValue_GeocodingResponse {

    AutoValue_GeocodingResponse(String message, List<GeocodingAddressWrapper> results, String status) {
        super(message, results, status);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingResponse> {
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<List<GeocodingAddressWrapper>> resultsAdapter;
        private final TypeAdapter<String> statusAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.messageAdapter = gson.getAdapter(String.class);
            // The TypeToken subclass keeps the List<GeocodingAddressWrapper> element type, so each
            // array element is parsed by the result adapter.
            this.resultsAdapter =
                    gson.getAdapter(new TypeToken<List<GeocodingAddressWrapper>>() {
                    });
            this.statusAdapter = gson.getAdapter(String.class);
        }

        @Override public void write(JsonWriter jsonWriter, GeocodingResponse object) throws IOException {
            jsonWriter.beginObject();
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            if (object.getResults() != null) {
                jsonWriter.name("results");
                resultsAdapter.write(jsonWriter, object.getResults());
            }
            // Status is written only when it is non-null, so a reply built with a null status
            // serializes without that key.
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            jsonWriter.endObject();
        }

        @Override public GeocodingResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String message = null;
            List<GeocodingAddressWrapper> results = null;
            String status = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null for any key leaves its local unset. For {"results":[],"status":"OK"}, the
                // value has an empty results list, status OK and a null message.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    case "results": {
                        results = resultsAdapter.read(jsonReader);
                        break;
                    }
                    // The continue goes straight to the next key, which is also where the break in
                    // the other cases leads.
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's order of message, results and status, not the
            // order of the keys in the JSON.
            return new AutoValue_GeocodingResponse(message, results, status);
        }
    }
}
