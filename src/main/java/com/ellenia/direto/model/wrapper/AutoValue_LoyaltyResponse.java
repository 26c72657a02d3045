/*
 * Converts LoyaltyResponse envelopes to and from JSON through Gson. Each envelope holds a status,
 * an optional message and an optional LoyaltyProgramsList payload under "data". The payload is
 * passed to whatever adapter the supplied Gson returns for LoyaltyProgramsList. write always names
 * status and skips a null message or data. read collects recognised entries into locals and
 * constructs one new AutoValue_LoyaltyResponse at the end.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoyaltyResponse extends $AutoValue_LoyaltyResponse {

  AutoValue_LoyaltyResponse(
      final String status,
      final String message,
      final LoyaltyProgramsList data) {
    super(status, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<LoyaltyProgramsList> dataAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // Resolved once per adapter instance. The whole object in the data entry is handed to it
      // during both read and write.
      this.dataAdapter = gson.getAdapter(LoyaltyProgramsList.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final LoyaltyResponse object) throws IOException {
      jsonWriter.beginObject();
      // Status is named even when null, whereas the two later entries are dropped when null.
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.getStatus());
      if (object.getMessage() != null) {
        jsonWriter.name("message");
        this.messageAdapter.write(jsonWriter, object.getMessage());
      }
      if (object.getData() != null) {
        jsonWriter.name("data");
        this.dataAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    public LoyaltyResponse read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      LoyaltyProgramsList data = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // Skipping nulls here keeps the payload adapter from being called on a null token, so
        // {"data":null} leaves data null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_queriedName) {
          case "status":
          {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "message":
          {
            message = this.messageAdapter.read(jsonReader);
            break;
          }
          case "data":
          {
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          default:
          {
            // Unknown entries are skipped together with their values, so extra fields in a
            // response do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LoyaltyResponse(status, message, data);
    }
  }
}
