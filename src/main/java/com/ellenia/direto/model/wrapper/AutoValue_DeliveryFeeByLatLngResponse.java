/*
 * Carries a status, an optional message, an optional DeliveryFeeByLatLngWrapper payload and an
 * optional error code, and converts all four to and from one JSON object. The JSON keys differ
 * from the getter names in two places: the payload is stored under "data" and the error code under
 * "code". The nested adapter gets its four delegates from the supplied Gson once, and both
 * directions reuse them. Write always emits status and includes the other three only when
 * non-null. Read collects whichever keys are present, in any order, and passes the four values to
 * the constructor in declaration order.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeliveryFeeByLatLngResponse extends $AutoValue_DeliveryFeeByLatLngResponse {
  AutoValue_DeliveryFeeByLatLngResponse(
      String status,
      String message,
      final DeliveryFeeByLatLngWrapper deliveryFeeByLatLngWrapper,
      final String errorCode) {
    // The arguments are in the order status, message, payload, error code, so read must pass them
    // the same way, which it does.
    super(status, message, deliveryFeeByLatLngWrapper, errorCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<DeliveryFeeByLatLngWrapper> deliveryFeeByLatLngWrapperAdapter;
    private final TypeAdapter<String> errorCodeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.deliveryFeeByLatLngWrapperAdapter = gson.getAdapter(DeliveryFeeByLatLngWrapper.class);
      // Has its own String adapter, separate from the status and message adapters, although it is
      // fetched from Gson the same way.
      this.errorCodeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      DeliveryFeeByLatLngResponse value = (DeliveryFeeByLatLngResponse) o;
      out.beginObject();
      out.name("status");
      // Status is written with no null check, so a null status is left to the writer's null
      // handling instead of being omitted.
      statusAdapter.write(out, value.getStatus());
      if (value.getMessage() != null) {
        out.name("message");
        messageAdapter.write(out, value.getMessage());
      }
      if (value.getData() != null) {
        out.name("data");
        deliveryFeeByLatLngWrapperAdapter.write(out, value.getData());
      }
      // The error code goes out under "code", so a response {"status":..., "code":...} round-trips
      // through read into errorCode.
      if (value.getErrorCode() != null) {
        out.name("code");
        errorCodeAdapter.write(out, value.getErrorCode());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      String status = null;
      String message = null;
      DeliveryFeeByLatLngWrapper deliveryFeeByLatLngWrapper = null;
      String errorCode = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null for any key, such as "code":null, is skipped, leaving that field null as if
        // absent.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = this.statusAdapter.read(in);
            continue;
          }
          case "message": {
            message = this.messageAdapter.read(in);
            continue;
          }
          case "data": {
            deliveryFeeByLatLngWrapper = this.deliveryFeeByLatLngWrapperAdapter.read(in);
            continue;
          }
          // The "code" key fills errorCode, which the constructor takes as its last argument.
          case "code": {
            errorCode = this.errorCodeAdapter.read(in);
            continue;
          }
          // Other keys are consumed and ignored, and if a key repeats the later value replaces the
          // earlier one.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_DeliveryFeeByLatLngResponse(
          status,
          message,
          deliveryFeeByLatLngWrapper,
          errorCode);
    }
  }

}
