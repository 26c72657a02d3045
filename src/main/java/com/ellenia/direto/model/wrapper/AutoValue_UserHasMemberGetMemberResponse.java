/*
 * Reads and writes UserHasMemberGetMemberResponse as a JSON object of status, message and data
 * through a nested Gson TypeAdapter, while the outer class only hands its values to the parent
 * constructor. Delegate adapters for String and MemberGetMemberWrapper are looked up from the Gson
 * instance once, in the constructor. As a result, nested data uses whatever adapter that Gson
 * provides for MemberGetMemberWrapper. write always puts status first and drops a null message or
 * data, and read tolerates any key order, nulls and extra keys.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserHasMemberGetMemberResponse extends $AutoValue_UserHasMemberGetMemberResponse {
  AutoValue_UserHasMemberGetMemberResponse(
      final String status,
      final String message,
      final MemberGetMemberWrapper data) {
    super(status, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserHasMemberGetMemberResponse> {
    /**
     * statusAdapter and messageAdapter both hold Gson's String adapter; they are separate fields
     * but convert values the same way.
     */
    private final TypeAdapter<String> statusAdapter;

    private final TypeAdapter<String> messageAdapter;

    private final TypeAdapter<MemberGetMemberWrapper> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(MemberGetMemberWrapper.class);
    }

    @Override
    public void write(final JsonWriter writer, final UserHasMemberGetMemberResponse object) throws IOException {
      writer.beginObject();
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      if (object.getData() != null) {
        writer.name("data");
        dataAdapter.write(writer, object.getData());
      }
      writer.endObject();
    }

    @Override
    public UserHasMemberGetMemberResponse read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      MemberGetMemberWrapper data = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // Peeking before the switch means a null value never reaches a delegate, and the field
        // simply stays null, exactly as if the key were missing.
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
            data = dataAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // read itself checks no field for presence, so a body of {} reaches this constructor with
      // all three values null.
      return new AutoValue_UserHasMemberGetMemberResponse(status, message, data);
    }
  }
}
