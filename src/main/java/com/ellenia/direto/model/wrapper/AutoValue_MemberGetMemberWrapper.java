/*
 * Wraps a single MemberGetMember in a JSON object under the name "member_get_member". The inner
 * value is delegated to the adapter the supplied Gson has for MemberGetMember. A null member
 * writes {}, and a missing or null entry reads back as a wrapper holding null.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMember;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberWrapper extends $AutoValue_MemberGetMemberWrapper {

  AutoValue_MemberGetMemberWrapper(
      final MemberGetMember memberGetMember) {
    super(memberGetMember);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberWrapper> {
    private final TypeAdapter<MemberGetMember> memberGetMemberAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      // The inner adapter is resolved once here rather than on each read or write.
      this.memberGetMemberAdapter = gson.getAdapter(MemberGetMember.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final MemberGetMemberWrapper object) throws IOException {
      jsonWriter.beginObject();
      if (object.getMemberGetMember() != null) {
        jsonWriter.name("member_get_member");
        this.memberGetMemberAdapter.write(jsonWriter, object.getMemberGetMember());
      }
      jsonWriter.endObject();
    }

    @Override
    public MemberGetMemberWrapper read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      MemberGetMember memberGetMember = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // The null check runs before the switch, so the member adapter is never handed a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_queriedName) {
          case "member_get_member":
          {
            memberGetMember = this.memberGetMemberAdapter.read(jsonReader);
            break;
          }
          default:
          {
            // Other names are skipped with their full value; only "member_get_member" is read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MemberGetMemberWrapper(memberGetMember);
    }
  }
}
