/*
 * Converts AddressesResponse values to and from a JSON object with the keys status, message and
 * data. The data value is an AddressesListWrapper and is handled by the adapter Gson supplies for
 * that type. GsonTypeAdapter resolves its three delegates once; write emits status unconditionally
 * and the other two keys only when set, and read gathers recognised keys before building the
 * response.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddressesResponse extends $AutoValue_AddressesResponse {

  AutoValue_AddressesResponse(
      String status,
      final String message,
      final AddressesListWrapper data) {
    super(status, message, data);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AddressesResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<AddressesListWrapper> dataAdapter;
    /**
     * One delegate is kept per JSON key. status and message share the String type but are looked
     * up separately.
     */
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(AddressesListWrapper.class);
    }

    @Override
    public void write(JsonWriter writer, AddressesResponse object) throws
        IOException {
      writer.beginObject();
      // status gets its name on every write, even when getStatus returns null. message and data
      // are dropped when null.
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      if (object.getData() != null) {
        writer.name("data");
        dataAdapter.write(writer, object.getData());
      }
      writer.endObject();
    }

    @Override
    public AddressesResponse read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      AddressesListWrapper data = null;
      // Key order in the input does not matter. If a key repeats, the later value replaces the
      // earlier one.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit null is skipped, leaving that local at null, so {"data":null} behaves the
        // same as omitting data.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "status":
            status = statusAdapter.read(reader);
            continue;
          case "message":
            message = messageAdapter.read(reader);
            continue;
          case "data":
            data = dataAdapter.read(reader);
            continue;
          default:
            // Keys other than the three recognised ones are skipped whole, nested content
            // included.
            reader.skipValue();
        }
      }
      reader.endObject();
      // Any of the three values can be null here when its key was absent or null in the input.
      return new AutoValue_AddressesResponse(status, message, data);
    }
  }
}
