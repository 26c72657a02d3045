/*
 * Converts NearestStoreResponse envelopes to and from JSON through Gson. Each envelope holds a
 * status, an optional message and an optional StoreWrapper under "data". The payload goes through
 * the adapter the supplied Gson returns for StoreWrapper. write names status unconditionally and
 * omits a null message or data. read accepts the entries in any order, skips nulls and unknown
 * names, and builds a new AutoValue_NearestStoreResponse from what it found.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NearestStoreResponse extends $AutoValue_NearestStoreResponse {

  AutoValue_NearestStoreResponse(
      final String status,
      final String message,
      final StoreWrapper data) {
    super(status, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NearestStoreResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<StoreWrapper> dataAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // Resolved once; the whole "data" object is handed to this adapter on both read and write.
      this.dataAdapter = gson.getAdapter(StoreWrapper.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final NearestStoreResponse object) throws IOException {
      jsonWriter.beginObject();
      // Status gets a name even when null, while the later entries are left out when null.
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
    public NearestStoreResponse read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      StoreWrapper data = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // Nulls are skipped before dispatch, so {"status":"ok","data":null} gives data null
        // without calling the StoreWrapper adapter.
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
            // Unrecognised entries are skipped together with their values, so parsing continues
            // with the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Entries that were missing or given as JSON null arrive here as null.
      return new AutoValue_NearestStoreResponse(status, message, data);
    }
  }
}
