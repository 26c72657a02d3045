/*
 * Holds a status string, an optional message and a BrandWrapper payload, and converts them to and
 * from one JSON object through the nested Gson adapter. The adapter gets one delegate adapter per
 * field from the supplied Gson when it is built and reuses them for every call. Write and read use
 * the same keys, "status", "message" and "data", so a value written by write can be parsed back by
 * read. The payload travels under "data", not under a key named after its type.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BrandInfoResponse extends $AutoValue_BrandInfoResponse {
  AutoValue_BrandInfoResponse(
      String status,
      String message,
      final BrandWrapper brandWrapper) {
    super(status, message, brandWrapper);
  }

  /**
   * The adapter uses the raw TypeAdapter type, so write accepts any Object and casts it; passing
   * anything other than a BrandInfoResponse throws ClassCastException.
   */
  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<BrandWrapper> brandWrapperAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.brandWrapperAdapter = gson.getAdapter(BrandWrapper.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      BrandInfoResponse value = (BrandInfoResponse) o;
      out.beginObject();
      out.name("status");
      // Status is written with no null check, unlike message and data; for a null status the
      // writer's own null setting decides whether "status":null appears or the pair is dropped.
      statusAdapter.write(out, value.getStatus());

      if (value.getMessage() != null) {
        out.name("message");
        messageAdapter.write(out, value.getMessage());
      }
      if (value.getBrandWrapper() != null) {
        out.name("data");
        brandWrapperAdapter.write(out, value.getBrandWrapper());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      String status = null;
      String message = null;
      BrandWrapper response = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and ignored for every key, so {"status":null} gives the same
        // null field as leaving the key out.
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
            response = this.brandWrapperAdapter.read(in);
            continue;
          }
          // Unknown keys are skipped whole, nested content included; if a known key repeats, the
          // last value wins.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_BrandInfoResponse(
          status,
          message,
          response);
    }
  }

}
