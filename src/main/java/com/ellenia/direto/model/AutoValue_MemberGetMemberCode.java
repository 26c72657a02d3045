package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Pairs a MemberGetMemberCode value with its Gson adapter for the single code field.
 */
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
      jsonWriter.d();
      // A null code writes an empty object rather than a JSON null member.
      if (object.getCode() != null) {
        jsonWriter.a("code");
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.e();
    }

    @Override
    @SuppressWarnings("unchecked")
    public MemberGetMemberCode read(JsonReader jsonReader) throws IOException {
      // A missing or null code reads back as null, so write and read round-trip the null case.
      jsonReader.c();
      String tmpCode = null;
      while (jsonReader.e()) {
        String _name = jsonReader.h();
        if (jsonReader.f() == JsonToken.NULL) {
          jsonReader.o();
          continue;
        }
        switch (_name) {
          case "code": {
            tmpCode = codeAdapter.read(jsonReader);
            break;
          }
          // Keys other than code are skipped.
          default: {
            jsonReader.o();
          }
        }
      }
      jsonReader.d();
      return new AutoValue_MemberGetMemberCode(tmpCode);
    }
  }
}
