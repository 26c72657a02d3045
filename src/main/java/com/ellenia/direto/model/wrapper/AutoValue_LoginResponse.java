/*
 * Converts LoginResponse values to and from JSON objects through Gson. The nested adapter always
 * writes status, and writes message, data and code only when they are non-null. It reads an object
 * back entry by entry into a new AutoValue_LoginResponse. The data entry is handed to whatever
 * adapter the supplied Gson resolves for LoginWrapper. On read, an entry that is absent, JSON null
 * or unrecognised leaves the matching value null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginResponse extends $AutoValue_LoginResponse {

  AutoValue_LoginResponse(
      final String status,
      final String message,
      final LoginWrapper data,
      final String code) {
    super(status, message, data, code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<LoginWrapper> dataAdapter;
    private final TypeAdapter<String> codeAdapter;

    /**
     * All four adapters are resolved once here, and every later read and write call reuses them.
     */
    public GsonTypeAdapter(
        final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(LoginWrapper.class);
      this.codeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final LoginResponse object) throws IOException {
      jsonWriter.beginObject();
      // Status is named and written even when it is null. The optional entries below are left out
      // entirely when null.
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
      if (object.getToken() != null) {
        // The code entry takes its value from getToken(). On read, the same entry is passed to the
        // constructor's fourth parameter, code.
        jsonWriter.name("code");
        this.codeAdapter.write(jsonWriter, object.getToken());
      }
      jsonWriter.endObject();
    }

    @Override
    public LoginResponse read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      LoginWrapper data = null;
      String code = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // A JSON null is consumed before dispatch, so the local keeps its null default and the
        // delegated adapters never see a null token. For example, {"status":"ok","data":null}
        // yields status "ok" and data null.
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
          case "code":
          {
            code = this.codeAdapter.read(jsonReader);
            break;
          }
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Entries missing from the input stay null. If a name repeats, its last non-null value wins.
      return new AutoValue_LoginResponse(status, message, data, code);
    }
  }
}
