/*
 * Wraps a list of BusinessHour entries and converts it to and from a JSON object that stores the
 * list under "business_hours". The nested adapter gets the list adapter from Gson once; write
 * leaves the key out when the list is null, and read builds a new wrapper from whatever the key
 * held.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.BusinessHour;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BusinessHoursList extends $AutoValue_BusinessHoursList {
  AutoValue_BusinessHoursList(
      final List<BusinessHour> businessHours) {
    super(businessHours);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<List<BusinessHour>> businessHoursAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic element type, so Gson's adapter turns
      // each array element into a BusinessHour instead of a generic map.
      this.businessHoursAdapter = gson.getAdapter(new TypeToken<List<BusinessHour>>() {
      });
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      BusinessHoursList value = (BusinessHoursList) o;
      out.beginObject();
      // A null list writes {} with no key at all, while an empty list writes
      // {"business_hours":[]}.
      if (value.getBusinessHours() != null) {
        out.name("business_hours");
        businessHoursAdapter.write(out, value.getBusinessHours());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      List<BusinessHour> businessHours = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null and a missing key both leave the list null rather than empty; only an
        // explicit [] yields an empty list.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "business_hours": {
            businessHours = this.businessHoursAdapter.read(in);
            continue;
          }
          default: {
            // Keys other than "business_hours" are skipped along with their whole value.
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_BusinessHoursList(businessHours);
    }
  }

}
