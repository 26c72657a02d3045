/*
 * Concrete PaymentMethod value with a Gson TypeAdapter that reads and writes a JSON object with
 * the keys id, name, encoded_name and ask_for_change; the last two are snake case and do not match
 * the getter names. Writing emits all four keys in order, while reading takes them in any order
 * and then calls the four-argument constructor. Only these four properties travel through JSON, so
 * the selected flag kept on PaymentMethod always starts false on a freshly read instance.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PaymentMethod extends $AutoValue_PaymentMethod {

  AutoValue_PaymentMethod(
      String id,
      String name,
      String encodedName,
      Boolean askForChange) {
    super(id, name, encodedName, askForChange);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethod> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> encodedNameAdapter;
    private final TypeAdapter<Boolean> askForChangeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.encodedNameAdapter = gson.getAdapter(String.class);
      // ask_for_change is read and written through Gson's Boolean adapter rather than the String
      // one.
      this.askForChangeAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, PaymentMethod object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("encoded_name");
      encodedNameAdapter.write(jsonWriter, object.getEncodedName());
      jsonWriter.name("ask_for_change");
      askForChangeAdapter.write(jsonWriter, object.getAskForChange());
      jsonWriter.endObject();
    }

    @Override
    public final PaymentMethod read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String encodedName = null;
      Boolean askForChange = null;
      // Missing or JSON-null keys leave their variable null; for example
      // {"id":"3","ask_for_change":null} yields name, encodedName and askForChange all null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "encoded_name": {
            encodedName = encodedNameAdapter.read(jsonReader);
            break;
          }
          case "ask_for_change": {
            askForChange = askForChangeAdapter.read(jsonReader);
            break;
          }
          // Any other key's value is skipped whole, including nested objects or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PaymentMethod(id, name, encodedName, askForChange);
    }

  }

}
