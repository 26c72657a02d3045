/*
 * Maps LoginWrapper values to and from JSON objects through Gson. The key property goes under the
 * JSON name "status", while token and user use their own names. Each write omits null properties.
 * Each read builds a new AutoValue_LoginWrapper from the entries it finds, delegating Token and
 * User to the adapters the supplied Gson provides for those types.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.entity.User;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginWrapper extends $AutoValue_LoginWrapper {

  AutoValue_LoginWrapper(
      final String key,
      final Token token,
      final User user) {
    super(key, token, user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginWrapper> {
    /**
     * Serialises the key property, which appears in JSON under the name "status".
     */
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Token> tokenAdapter;
    private final TypeAdapter<User> userAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(Token.class);
      this.userAdapter = gson.getAdapter(User.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final LoginWrapper object) throws IOException {
      // The object must be non-null because its getters are called directly. An object whose
      // properties are all null is written as {}.
      jsonWriter.beginObject();
      if (object.getKey() != null) {
        jsonWriter.name("status");
        this.statusAdapter.write(jsonWriter, object.getKey());
      }
      if (object.getToken() != null) {
        jsonWriter.name("token");
        this.tokenAdapter.write(jsonWriter, object.getToken());
      }
      if (object.getUser() != null) {
        jsonWriter.name("user");
        this.userAdapter.write(jsonWriter, object.getUser());
      }
      jsonWriter.endObject();
    }

    @Override
    public LoginWrapper read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String key = null;
      Token token = null;
      User user = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // Nulls are skipped before the switch, so {"token":null} leaves token null instead of
        // handing a null token to the Token adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_queriedName) {
          case "status":
          {
            key = this.statusAdapter.read(jsonReader);
            break;
          }
          case "token":
          {
            token = this.tokenAdapter.read(jsonReader);
            break;
          }
          case "user":
          {
            user = this.userAdapter.read(jsonReader);
            break;
          }
          default:
          {
            // Unknown names such as "extra" are consumed whole, nested objects included, so the
            // loop stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LoginWrapper(key, token, user);
    }
  }
}
