/*
 * Converts a latitude and longitude pair, both held as strings, to and from a JSON object with
 * keys lat and lng through a nested Gson TypeAdapter. Writing omits absent coordinates, and
 * reading skips nulls and unknown keys, so either value may come back null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GeocodingLocation extends $$AutoValue_GeocodingLocation {

  $AutoValue_GeocodingLocation(
      String latitude,
      String longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingLocation> {
    /**
     * Both adapters are Gson's String adapter; a numeric JSON value such as 12.5 is read back as
     * the string 12.5, and is written out as a JSON string.
     */
    private final TypeAdapter<String> latAdapter;
    private final TypeAdapter<String> lngAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.latAdapter = gson.getAdapter(String.class);
      this.lngAdapter = gson.getAdapter(String.class);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, GeocodingLocation object) throws IOException {
      jsonWriter.beginObject();
      if (object.getLatitude() != null) {
        jsonWriter.name("lat");
        latAdapter.write(jsonWriter, object.getLatitude());
      }
      if (object.getLongitude() != null) {
        jsonWriter.name("lng");
        lngAdapter.write(jsonWriter, object.getLongitude());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public GeocodingLocation read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String latitude = null;
      String longitude = null;
      // Keys may come in any order; a repeated lat or lng overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "lat": {
            latitude = latAdapter.read(jsonReader);
            break;
          }
          case "lng": {
            longitude = lngAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key, for example one holding a nested object, is skipped whole so the
            // reader stays positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GeocodingLocation(latitude, longitude);
    }
  }

}
