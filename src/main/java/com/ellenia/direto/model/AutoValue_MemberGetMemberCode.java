/*
 * Converts a MemberGetMemberCode, which holds one code string, to and from a JSON object through a
 * Gson TypeAdapter. write includes the code key only when the code is non-null, and read fills the
 * code only from a non-null code key, ignoring every other key.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberCode extends $AutoValue_MemberGetMemberCode {

  AutoValue_MemberGetMemberCode(
      final String code) {
    super(code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberCode> {
    private final TypeAdapter<String> codeAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.codeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MemberGetMemberCode object) throws IOException {
      jsonWriter.beginObject();
      // Leaving the key out for a null code gives {}, which read maps back to a null code, so null
      // survives a round trip.
      if (object.getCode() != null) {
        jsonWriter.name("code");
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public MemberGetMemberCode read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A "code": null entry is skipped here, so the code stays null just as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "code": {
            tmpCode = codeAdapter.read(jsonReader);
            break;
          }
          // Any key besides code is skipped with its full value, nested structures included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MemberGetMemberCode(tmpCode);
    }
  }
}
