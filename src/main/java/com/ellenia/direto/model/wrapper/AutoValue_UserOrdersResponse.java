/*
 * Converts UserOrdersResponse to and from JSON: a nested Gson TypeAdapter does the conversion, and
 * the outer class only hands status, message and data to its parent. The data object goes to the
 * adapter Gson supplies for UserOrdersResponseData, which handles the orders list. In that way one
 * read walks the whole envelope down to the orders. Delegates are fetched once per Gson instance
 * in the constructor; write omits a null message or data, and read skips nulls and unknown keys.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserOrdersResponse extends $AutoValue_UserOrdersResponse {
  AutoValue_UserOrdersResponse(
      final String status,
      final String message,
      final UserOrdersResponseData data) {
    super(status, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserOrdersResponse> {
    private final TypeAdapter<String> statusAdapter;

    private final TypeAdapter<String> messageAdapter;

    private final TypeAdapter<UserOrdersResponseData> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(UserOrdersResponseData.class);
    }

    @Override
    public void write(final JsonWriter writer, final UserOrdersResponse object) throws IOException {
      writer.beginObject();
      writer.name("status");
      // status is written without a null check, so a null status appears as "status":null, while a
      // null message or data disappears from the output.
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
    public UserOrdersResponse read(final JsonReader reader) throws IOException {
      // beginObject throws if the body is not a JSON object, for example a top-level array or a
      // bare string.
      reader.beginObject();
      String status = null;
      String message = null;
      UserOrdersResponseData data = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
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
            reader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, so an enclosing reader can continue with the next
      // token.
      reader.endObject();
      return new AutoValue_UserOrdersResponse(status, message, data);
    }
  }
}
