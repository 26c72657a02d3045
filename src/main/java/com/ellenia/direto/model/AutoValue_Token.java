/*
 * Concrete Token value with a Gson TypeAdapter mapping it to a JSON object with optional token and
 * description keys. Unlike the Payment and PaymentMethod adapters, write omits a key whose value
 * is null instead of passing null on. read treats a missing key and a JSON null alike, so a null
 * field survives a write-then-read round trip as null.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Token extends $AutoValue_Token {

  AutoValue_Token(
      String token,
      String description) {
    super(token, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Token> {
    private final TypeAdapter<String> tokenAdapter;
    private final TypeAdapter<String> descriptionAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.tokenAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Token object) throws IOException {
      jsonWriter.beginObject();
      // Because null fields are omitted, an instance with both fields null is written as {}.
      if (object.getToken() != null) {
        jsonWriter.name("token");
        tokenAdapter.write(jsonWriter, object.getToken());
      }
      if (object.getDescription() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.endObject();
    }

    @Override
    public final Token read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String token = null;
      String description = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed without calling the adapter, which gives the same result as an
        // absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "token": {
            token = tokenAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Token(token, description);
    }

  }

}
