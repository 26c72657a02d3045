/*
 * Converts a SubmitOrderResponse to and from a JSON object with Gson's streaming API. The outer
 * class only passes its four values to its parent's constructor, and the nested adapter does the
 * conversion. That adapter fetches one delegate adapter per field from the Gson instance once, in
 * its constructor, and reuses them in write and read. Writing always emits status and adds
 * message, code and data only when they are non-null. Reading accepts keys in any order, skips
 * nulls and unknown keys, and builds a new instance from whatever it found.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SubmitOrderResponse extends $AutoValue_SubmitOrderResponse {
  AutoValue_SubmitOrderResponse(
      final String status,
      final String message,
      final String orderId,
      final SubmitOrderWrapper data) {
    super(status, message, orderId, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubmitOrderResponse> {
    private final TypeAdapter<String> statusAdapter;

    private final TypeAdapter<String> messageAdapter;

    private final TypeAdapter<String> orderIdAdapter;

    private final TypeAdapter<SubmitOrderWrapper> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.orderIdAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(SubmitOrderWrapper.class);
    }

    @Override
    public void write(final JsonWriter writer, final SubmitOrderResponse object) throws IOException {
      writer.beginObject();
      writer.name("status");
      // status is written without a null check, so a null status comes out as "status":null, while
      // the other three fields are left out when null.
      statusAdapter.write(writer, object.getStatus());
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      if (object.getOrderId() != null) {
        // The order id travels under the JSON key code, not orderId, and read maps code back to
        // orderId, so both sides must change together if the key changes.
        writer.name("code");
        orderIdAdapter.write(writer, object.getOrderId());
      }
      if (object.getData() != null) {
        writer.name("data");
        dataAdapter.write(writer, object.getData());
      }
      writer.endObject();
    }

    @Override
    public SubmitOrderResponse read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      String orderId = null;
      SubmitOrderWrapper data = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // A JSON null is consumed here and leaves the local at null, the same result as an absent
        // key, so the delegates never see a null token.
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
          case "code": {
            orderId = orderIdAdapter.read(reader);
            break;
          }
          case "data": {
            data = dataAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are consumed and ignored, so extra server fields don't break parsing; a
            // repeated known key overwrites the earlier value.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_SubmitOrderResponse(status, message, orderId, data);
    }
  }
}
