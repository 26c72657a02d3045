/*
 * Carries a status, an optional message and a CustomPage payload, and converts them to and from a
 * JSON object with keys "status", "message" and "data". The nested Gson adapter gets one delegate
 * per field from Gson when it is built. Write puts status first and then the optional fields,
 * omitting any that are null. Read accepts the keys in any order, fills locals and passes them
 * straight to the constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.CustomPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPageResponse extends $AutoValue_CustomPageResponse {
  AutoValue_CustomPageResponse(
      String status,
      String message,
      final CustomPage customPage) {
    super(status, message, customPage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<CustomPage> customPageAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The CustomPage adapter handles the whole nested object under "data"; its format is defined
      // by whatever adapter Gson supplies for CustomPage.
      this.customPageAdapter = gson.getAdapter(CustomPage.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      CustomPageResponse value = (CustomPageResponse) o;
      out.beginObject();
      // Status skips the null check applied to the other two fields, so its output for a null
      // value depends on the writer's null setting.
      out.name("status");
      statusAdapter.write(out, value.getStatus());

      if (value.getMessage() != null) {
        out.name("message");
        messageAdapter.write(out, value.getMessage());
      }
      if (value.getCustomPage() != null) {
        out.name("data");
        customPageAdapter.write(out, value.getCustomPage());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      String status = null;
      String message = null;
      CustomPage response = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed before dispatch, so {"message":null} leaves message null
        // exactly as if the key were missing.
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
            response = this.customPageAdapter.read(in);
            continue;
          }
          // Unexpected keys are skipped whole, nested content included; a duplicate known key
          // replaces the earlier value.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_CustomPageResponse(
          status,
          message,
          response);
    }
  }

}
