/*
 * Converts Contact values to and from JSON through a Gson TypeAdapter that pairs each field with a
 * key. write always emits all five keys, passing null fields to their adapters unchanged. read
 * takes the keys in any order, ignores unknown keys and null values, and builds the object through
 * the package-private constructor.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Contact extends $AutoValue_Contact {

  AutoValue_Contact(
      final String name,
      final String phone,
      final String email,
      final Boolean isDefault,
      final String document) {
    super(name, phone, email, isDefault, document);
  }

  /**
   * Each JSON key is bound to its matching field: doc to document, email to email, name to
   * name, signup to isDefault, and telephone to phone. read and write
   * use the same pairing, so a round trip keeps every value in place.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Contact> {
    private final TypeAdapter<String> docAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Boolean> signupAdapter;
    private final TypeAdapter<String> telephoneAdapter;

    /**
     * Four adapters resolve getAdapter(String.class) on the same Gson, so any custom String
     * handling registered there applies to every string key.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.docAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.signupAdapter = gson.getAdapter(Boolean.class);
      this.telephoneAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Contact object) throws IOException {
      // Keys are written in a fixed order (doc, email, name, signup, telephone) that differs from
      // the constructor's parameter order; read does not depend on either order.
      jsonWriter.beginObject();
      jsonWriter.name("doc");
      docAdapter.write(jsonWriter, object.getDocument());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.getEmail());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("signup");
      signupAdapter.write(jsonWriter, object.isDefault());
      jsonWriter.name("telephone");
      telephoneAdapter.write(jsonWriter, object.getPhone());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Contact read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Every temporary is a reference type starting as null, so a key that is missing or holds
      // JSON null leaves that field null in the result, isDefault included.
      String tmpName = null;
      String tmpPhone = null;
      String tmpEmail = null;
      Boolean tmpIsDefault = null;
      String tmpDocument = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Handling null here, before the switch, means the per-key adapters are never asked to
        // read a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "doc": {
            tmpDocument = docAdapter.read(jsonReader);
            break;
          }
          case "email": {
            tmpEmail = emailAdapter.read(jsonReader);
            break;
          }
          case "name": {
            tmpName = nameAdapter.read(jsonReader);
            break;
          }
          case "signup": {
            tmpIsDefault = signupAdapter.read(jsonReader);
            break;
          }
          case "telephone": {
            tmpPhone = telephoneAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its whole value, so extra fields in the input do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The temporaries go in constructor order (name, phone, email, isDefault, document), not in
      // the key order used above.
      return new AutoValue_Contact(tmpName, tmpPhone, tmpEmail, tmpIsDefault, tmpDocument);
    }
  }
}
