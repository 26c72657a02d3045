/*
 * Turns MemberGetMemberCodeResponse envelopes into JSON and back through Gson. Each envelope holds
 * a status, an optional message and an optional MemberGetMemberCodeWrapper under "data". The
 * payload goes through the adapter the supplied Gson resolves for MemberGetMemberCodeWrapper.
 * write emits status unconditionally and the other entries only when non-null. read gathers
 * entries in any order before building one new AutoValue_MemberGetMemberCodeResponse.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberCodeResponse extends $AutoValue_MemberGetMemberCodeResponse {

  AutoValue_MemberGetMemberCodeResponse(
      final String status,
      final String message,
      final MemberGetMemberCodeWrapper data) {
    super(status, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberCodeResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<MemberGetMemberCodeWrapper> dataAdapter;

    /**
     * All three adapters are fetched once here and reused on every read and write call.
     */
    public GsonTypeAdapter(
        final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(MemberGetMemberCodeWrapper.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final MemberGetMemberCodeResponse object) throws IOException {
      jsonWriter.beginObject();
      // Status is always named, so an object with a null status still produces a status entry.
      // Message and data are omitted when null.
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
    public MemberGetMemberCodeResponse read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      MemberGetMemberCodeWrapper data = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // Nulls are consumed before dispatch so each local keeps its null default. For example,
        // {"status":"ok","message":null} gives status "ok" and message null.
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
          // Entries other than status, message and data are skipped whole.
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing entry is passed as null, and a repeated one contributes its last non-null value.
      return new AutoValue_MemberGetMemberCodeResponse(status, message, data);
    }
  }
}
