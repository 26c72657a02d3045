/*
 * Turns VoucherCodeResponse into a JSON object of status, message and data and back again through
 * a nested Gson TypeAdapter, while the outer class only supplies its values to the parent
 * constructor. The payload under data is delegated to whatever adapter the Gson instance provides
 * for VoucherWrapper. Adapters are looked up once per Gson instance. write drops a null message or
 * data, and read skips nulls and unknown keys.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VoucherCodeResponse extends $AutoValue_VoucherCodeResponse {
  AutoValue_VoucherCodeResponse(
      final String status,
      final String message,
      final VoucherWrapper data) {
    super(status, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VoucherCodeResponse> {
    private final TypeAdapter<String> statusAdapter;

    private final TypeAdapter<String> messageAdapter;

    private final TypeAdapter<VoucherWrapper> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(VoucherWrapper.class);
    }

    @Override
    public void write(final JsonWriter writer, final VoucherCodeResponse object) throws IOException {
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
      writer.endObject();
    }

    @Override
    public VoucherCodeResponse read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      VoucherWrapper data = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // Example: {"status":"ok","data":null} skips the null and returns status "ok" with message
        // and data both null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(reader);
            break;
          }
          case "message": {
            message = messageAdapter.read(reader);
            break;
          }
          case "data": {
            data = dataAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys whose values are nested objects or arrays are consumed whole by
            // skipValue, so parsing resumes at the next key.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_VoucherCodeResponse(status, message, data);
    }
  }
}
