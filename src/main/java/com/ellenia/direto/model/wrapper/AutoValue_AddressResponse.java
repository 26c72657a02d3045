/*
 * Converts AddressResponse values to and from a JSON object whose keys are status, message, data
 * and code. GsonTypeAdapter asks the Gson instance for one delegate adapter per field when it is
 * built. write streams the fields, and read fills four locals from whatever keys arrive before it
 * calls the constructor. The nested data object goes through Gson's AddressWrapper adapter, so its
 * shape is decided there.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddressResponse extends $AutoValue_AddressResponse {

  /**
   * The constructor is package-private, so instances come from read below or from other code in
   * this package. All four values are handed unchanged to the superclass.
   */
  AutoValue_AddressResponse(
      String status,
      final String message,
      final AddressWrapper data,
      final String code) {
    super(status, message, data, code);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AddressResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<AddressWrapper> dataAdapter;
    private final TypeAdapter<String> codeAdapter;
    /**
     * Delegates are resolved once here and reused on every call. The three String adapters are the
     * same kind but are kept in separate fields, one per JSON key.
     */
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(AddressWrapper.class);
      this.codeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, AddressResponse object) throws
        IOException {
      // status always gets its name and is passed to its adapter, even when null. message, data
      // and code are left out entirely when null.
      writer.beginObject();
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
      if (object.getCode() != null) {
        writer.name("code");
        codeAdapter.write(writer, object.getCode());
      }
      writer.endObject();
    }

    @Override
    public AddressResponse read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      AddressWrapper data = null;
      String code = null;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit JSON null is consumed and ignored, so that field keeps its null start value.
        // For example, {"status":null,"code":"7"} yields status null and code "7".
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
          case "code":
            code = codeAdapter.read(reader);
            continue;
          default:
            // An unknown key has its whole value skipped, including nested objects or arrays, so
            // the loop stays aligned on the next name.
            reader.skipValue();
        }
      }
      reader.endObject();
      // Any key that never appeared leaves its local null, so the constructor can receive null for
      // any of the four fields.
      return new AutoValue_AddressResponse(status, message, data, code);
    }
  }
}
