/*
 * Converts AutoCompleteDetailWrapper values to and from a JSON object with the keys
 * address_components, geometry, formatted_address and name. address_components is a list read
 * through a TypeToken-based adapter for GeocodingAddressComponent, and geometry goes through
 * Gson's adapter for GeocodingGeometryWrapper. The key-to-field pairing is exactly as the code
 * states: placeId is carried under formatted_address, and formattedAddress is carried under name.
 * write and read use the same pairings, so a value written by this adapter reads back into the
 * same field.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_AutoCompleteDetailWrapper extends $AutoValue_AutoCompleteDetailWrapper {

  AutoValue_AutoCompleteDetailWrapper(
      final List<GeocodingAddressComponent> addressComponents,
      final GeocodingGeometryWrapper geometry,
      final String placeId,
      final String formattedAddress) {
    super(addressComponents, geometry, placeId, formattedAddress);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AutoCompleteDetailWrapper> {
    private final TypeAdapter<List<GeocodingAddressComponent>> addressComponentsAdapter;
    private final TypeAdapter<GeocodingGeometryWrapper> geometryAdapter;
    private final TypeAdapter<String> placeIdAdapter;
    private final TypeAdapter<String> formattedAddressAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken keeps GeocodingAddressComponent as the element type, so each array
      // element is built through that type's adapter rather than as a generic map.
      this.addressComponentsAdapter = gson.getAdapter(new TypeToken<List<GeocodingAddressComponent>>(){});
      this.geometryAdapter = gson.getAdapter(GeocodingGeometryWrapper.class);
      this.placeIdAdapter = gson.getAdapter(String.class);
      this.formattedAddressAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, AutoCompleteDetailWrapper object) throws
        IOException {
      writer.beginObject();
      // Every field is optional on output, and each one is written only when its getter returns
      // non-null.
      if (object.getAddressComponents() != null) {
        writer.name("address_components");
        addressComponentsAdapter.write(writer, object.getAddressComponents());
      }
      if (object.getGeometry() != null) {
        writer.name("geometry");
        geometryAdapter.write(writer, object.getGeometry());
      }
      if (object.getPlaceId() != null) {
        // getPlaceId is written under the name formatted_address. For example, a placeId of "abc"
        // goes out as "formatted_address":"abc" and is read back into placeId in the loop below.
        writer.name("formatted_address");
        placeIdAdapter.write(writer, object.getPlaceId());
      }
      if (object.getFormattedAddress() != null) {
        // getFormattedAddress is written under the name key, which mirrors the name case used on
        // read.
        writer.name("name");
        formattedAddressAdapter.write(writer, object.getFormattedAddress());
      }
      writer.endObject();
    }

    @Override
    public AutoCompleteDetailWrapper read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      List<GeocodingAddressComponent> addressComponents = null;
      GeocodingGeometryWrapper geometry = null;
      String placeId = null;
      String formattedAddress = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value for any key is skipped, so the matching local is never overwritten with
        // null by a delegate.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "address_components":
            addressComponents = addressComponentsAdapter.read(reader);
            continue;
          case "geometry":
            geometry = geometryAdapter.read(reader);
            continue;
          case "formatted_address":
            // The formatted_address string from the input is stored in placeId. The name case
            // below fills formattedAddress.
            placeId = placeIdAdapter.read(reader);
            continue;
          case "name":
            formattedAddress = formattedAddressAdapter.read(reader);
            continue;
          default:
            // Other keys are skipped, so a place_id key in the input does not fill placeId.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The arguments follow the constructor's order, with placeId third and formattedAddress
      // fourth, whatever order the keys arrived in.
      return new AutoValue_AutoCompleteDetailWrapper(addressComponents, geometry, placeId, formattedAddress);
    }
  }
}
