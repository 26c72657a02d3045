/*
 * Converts a LoyaltyProgram, which holds a single status string, to and from a JSON object through
 * a Gson TypeAdapter. write emits the status key only when it is non-null, and read leaves status
 * null unless it finds a non-null status key.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoyaltyProgram extends $AutoValue_LoyaltyProgram {

  AutoValue_LoyaltyProgram(
      final String status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyProgram> {
    private final TypeAdapter<String> statusAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LoyaltyProgram object) throws IOException {
      jsonWriter.beginObject();
      // With a null status the output is the empty object {}, which read turns back into a null
      // status.
      if (object.getStatus() != null) {
        jsonWriter.name("status");
        statusAdapter.write(jsonWriter, object.getStatus());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public LoyaltyProgram read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpStatus = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A "status": null entry is skipped here, giving the same null result as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            tmpStatus = statusAdapter.read(jsonReader);
            break;
          }
          // Keys other than status are skipped, value and all.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LoyaltyProgram(tmpStatus);
    }
  }
}
