/*
 * Reads and writes LogoutResponse values as JSON objects holding a status and an optional message,
 * using Gson's String adapters for both. write always emits status and drops a null message. read
 * accepts the two entries in any order and ignores any others.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LogoutResponse extends $AutoValue_LogoutResponse {

  AutoValue_LogoutResponse(
      final String status,
      final String message) {
    super(status, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LogoutResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final LogoutResponse object) throws IOException {
      jsonWriter.beginObject();
      // Status is emitted unconditionally, while message below is emitted only when non-null.
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.getStatus());
      if (object.getMessage() != null) {
        jsonWriter.name("message");
        this.messageAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public LogoutResponse read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // A JSON null leaves the matching local at null, so {"status":null} reads the same as {}.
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
          default:
          {
            // Any other name is skipped along with its whole value, including nested arrays or
            // objects.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either value may be null here when the input lacked it or gave it as null.
      return new AutoValue_LogoutResponse(status, message);
    }
  }
}
