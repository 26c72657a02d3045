/*
 * Converts AvailableDaysWrapper values to and from a JSON object with a single optional
 * available_days array. The GsonTypeAdapter holds one List<AvailableDay> adapter, obtained from
 * Gson through a TypeToken. write emits the array only when present, and read fills it only from a
 * non-null available_days value.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.AvailableDay;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_AvailableDaysWrapper extends $AutoValue_AvailableDaysWrapper {

  AutoValue_AvailableDaysWrapper(
      final List<AvailableDay> availableDays) {
    super(availableDays);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AvailableDaysWrapper> {
    private final TypeAdapter<List<AvailableDay>> availableDaysAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken keeps AvailableDay as the element type, so each array element is
      // built through that type's adapter.
      this.availableDaysAdapter = gson.getAdapter(new TypeToken<List<AvailableDay>>(){});
    }

    @Override
    public void write(JsonWriter writer, AvailableDaysWrapper object) throws
        IOException {
      writer.beginObject();
      // When the list is null, the output is just {}. An empty list is still written, as
      // "available_days":[].
      if (object.getAvailableDays() != null) {
        writer.name("available_days");
        availableDaysAdapter.write(writer, object.getAvailableDays());
      }
      writer.endObject();
    }

    @Override
    public AvailableDaysWrapper read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      List<AvailableDay> availableDays = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped, so {"available_days":null} leaves the list null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "available_days":
            availableDays = availableDaysAdapter.read(reader);
            continue;
          default:
            // Every other key has its value skipped, nested content included.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The wrapper receives null when available_days was absent or null, and otherwise the list
      // produced by the delegate.
      return new AutoValue_AvailableDaysWrapper(availableDays);
    }
  }
}
