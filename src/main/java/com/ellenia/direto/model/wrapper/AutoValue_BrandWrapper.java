/*
 * Wraps one Brand and maps it to and from a JSON object whose only recognised key is "brand",
 * using a Brand adapter that the nested adapter gets once from Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Brand;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BrandWrapper extends $AutoValue_BrandWrapper {
  AutoValue_BrandWrapper(
      final Brand brand) {
    super(brand);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<Brand> brandAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.brandAdapter = gson.getAdapter(Brand.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      BrandWrapper value = (BrandWrapper) o;
      out.beginObject();

      // A null brand leaves the key out, so the output is just {}.
      if (value.getBrand() != null) {
        out.name("brand");
        brandAdapter.write(out, value.getBrand());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      Brand brand = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Both {} and {"brand":null} produce a wrapper holding a null brand, because null values
        // are skipped before the switch.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "brand": {
            brand = this.brandAdapter.read(in);
            continue;
          }
          // Any other key is discarded, so extra fields in the input do not stop parsing.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_BrandWrapper(brand);
    }
  }

}
