/*
 * Serializes UserLoyaltyResponse to JSON and back with a nested Gson TypeAdapter, while the outer
 * class just forwards status, message and the loyalty record to its parent. The loyalty record
 * lives under the JSON key data even though its accessor is getUserLoyalty, and both write and
 * read use that key. Delegates are resolved once per Gson instance in the constructor. write emits
 * status unconditionally and the other two fields only when set, and read ignores nulls and
 * unrecognised keys.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.UserLoyalty;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserLoyaltyResponse extends $AutoValue_UserLoyaltyResponse {
  AutoValue_UserLoyaltyResponse(
      final String status,
      final String message,
      final UserLoyalty userLoyalty) {
    super(status, message, userLoyalty);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserLoyaltyResponse> {
    private final TypeAdapter<String> statusAdapter;

    private final TypeAdapter<String> messageAdapter;

    /**
     * Named for the JSON key rather than the property, this converts the UserLoyalty value found
     * under data.
     */
    private final TypeAdapter<UserLoyalty> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(UserLoyalty.class);
    }

    @Override
    public void write(final JsonWriter writer, final UserLoyaltyResponse object) throws IOException {
      writer.beginObject();
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      if (object.getUserLoyalty() != null) {
        // Example: status "ok", a null message and a loyalty record produce
        // {"status":"ok","data":{...}} with no message key.
        writer.name("data");
        dataAdapter.write(writer, object.getUserLoyalty());
      }
      writer.endObject();
    }

    @Override
    public UserLoyaltyResponse read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      UserLoyalty userLoyalty = null;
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
            userLoyalty = dataAdapter.read(reader);
            break;
          }
          default: {
            // Skipping the unknown value keeps the reader positioned on the next name; without it,
            // the next nextName call would fail on the unread value.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_UserLoyaltyResponse(status, message, userLoyalty);
    }
  }
}
