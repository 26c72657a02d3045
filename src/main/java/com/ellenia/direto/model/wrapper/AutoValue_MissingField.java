/*
 * Reads and writes MissingField values as JSON objects with one optional string entry, "name". A
 * null name writes {}. On read, a missing or null name entry leaves the name null, and any other
 * entries are skipped.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MissingField extends $AutoValue_MissingField {

  AutoValue_MissingField(
      final String name) {
    super(name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MissingField> {
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      // Resolved once at construction and reused for every name read and written.
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final MissingField object) throws IOException {
      jsonWriter.beginObject();
      if (object.getName() != null) {
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }

    @Override
    public MissingField read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // A JSON null is consumed here, so {"name":null} reads the same as {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_queriedName) {
          case "name":
          {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result holds the last non-null name read, or null if there was none.
      return new AutoValue_MissingField(name);
    }
  }
}
