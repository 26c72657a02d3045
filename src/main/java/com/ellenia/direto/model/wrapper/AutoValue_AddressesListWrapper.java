/*
 * Maps AddressesListWrapper to a JSON object holding an integer total and an addresses array. Its
 * GsonTypeAdapter asks Gson for an Integer adapter and, through an anonymous TypeToken, for an
 * adapter of List<Address>. write and read then walk those two keys, omitting null fields on
 * output and ignoring JSON nulls on input.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_AddressesListWrapper extends $AutoValue_AddressesListWrapper {

  AutoValue_AddressesListWrapper(
      final Integer total,
      final List<Address> addresses) {
    super(total, addresses);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AddressesListWrapper> {
    private final TypeAdapter<Integer> totalAdapter;
    private final TypeAdapter<List<Address>> addressesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.totalAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the full generic type. Requesting plain List.class
      // would lose the Address element type, and the elements would not be deserialized as Address
      // objects.
      this.addressesAdapter = gson.getAdapter(new TypeToken<List<Address>>(){});
    }

    @Override
    public void write(JsonWriter writer, AddressesListWrapper object) throws
        IOException {
      writer.beginObject();
      // total is written only when it is non-null, so a missing count and a zero count stay
      // distinct: 0 is written as "total":0, while null omits the key.
      if (object.getTotal() != null) {
        writer.name("total");
        totalAdapter.write(writer, object.getTotal());
      }
      if (object.getAddresses() != null) {
        writer.name("addresses");
        addressesAdapter.write(writer, object.getAddresses());
      }
      writer.endObject();
    }

    @Override
    public AddressesListWrapper read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      Integer total = null;
      List<Address> addresses = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null for either key is skipped, so the matching local stays null instead of
        // reaching a delegate.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "total":
            // total is read through Gson's Integer adapter, so the JSON number has to fit an int.
            total = totalAdapter.read(reader);
            continue;
          case "addresses":
            addresses = addressesAdapter.read(reader);
            continue;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // total and the list length are stored independently, and nothing here compares total with
      // the number of addresses read.
      return new AutoValue_AddressesListWrapper(total, addresses);
    }
  }
}
