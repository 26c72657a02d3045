/*
 * Converts a geometry object holding one GeocodingLocation to and from a JSON object with a single
 * location key, using a Gson TypeAdapter nested in this class. The adapter obtains the location
 * adapter from the Gson instance once, in its constructor, and reuses it for every read and write.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GeocodingGeometryWrapper extends $$AutoValue_GeocodingGeometryWrapper {

  $AutoValue_GeocodingGeometryWrapper(
      GeocodingLocation location) {
    super(location);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingGeometryWrapper> {
    private final TypeAdapter<GeocodingLocation> locationAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.locationAdapter = gson.getAdapter(GeocodingLocation.class);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, GeocodingGeometryWrapper object) throws IOException {
      jsonWriter.beginObject();
      // A null location is omitted entirely, so the output is {} rather than a location key set to
      // null.
      if (object.getLocation() != null) {
        jsonWriter.name("location");
        locationAdapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public GeocodingGeometryWrapper read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      GeocodingLocation location = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null, like an unknown key, is skipped, leaving location as null in the built
        // object.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "location": {
            location = locationAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A repeated location key is allowed; the last non-null value read is the one kept.
      return new AutoValue_GeocodingGeometryWrapper(location);
    }
  }

}
