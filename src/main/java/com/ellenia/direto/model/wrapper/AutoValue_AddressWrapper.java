/*
 * Converts AddressWrapper values to and from a JSON object with the optional keys address and
 * store. Each nested value is delegated to Gson's adapters for Address and Store. The nested
 * GsonTypeAdapter holds those two delegates; write emits only non-null fields, and read collects
 * whichever keys appear before building the wrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Store;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddressWrapper extends $AutoValue_AddressWrapper {

  AutoValue_AddressWrapper(
      final Address address,
      final Store store) {
    super(address, store);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AddressWrapper> {
    private final TypeAdapter<Address> addressAdapter;
    private final TypeAdapter<Store> storeAdapter;
    /**
     * Both delegates are looked up once here, so every later write and read reuses the same
     * Address and Store adapters.
     */
    public GsonTypeAdapter(Gson gson) {
      this.addressAdapter = gson.getAdapter(Address.class);
      this.storeAdapter = gson.getAdapter(Store.class);
    }

    @Override
    public void write(JsonWriter writer, AddressWrapper object) throws
        IOException {
      writer.beginObject();
      // Both fields are optional on output, so a wrapper with both fields null is written as {}.
      if (object.getAddress() != null) {
        writer.name("address");
        addressAdapter.write(writer, object.getAddress());
      }
      if (object.getStore() != null) {
        writer.name("store");
        storeAdapter.write(writer, object.getStore());
      }
      writer.endObject();
    }

    @Override
    public AddressWrapper read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      Address address = null;
      Store store = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped without calling the delegate, leaving address or store null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "address":
            address = addressAdapter.read(reader);
            continue;
          case "store":
            store = storeAdapter.read(reader);
            continue;
          default:
            // Any other key is skipped so that its value is consumed and the reader moves on to
            // the next name.
            reader.skipValue();
        }
      }
      reader.endObject();
      // Reading {} or an object with only unknown keys returns a wrapper with both fields null.
      return new AutoValue_AddressWrapper(address, store);
    }
  }
}
