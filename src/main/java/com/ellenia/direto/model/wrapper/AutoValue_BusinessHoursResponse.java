/*
 * Carries a status, an optional message and a BusinessHoursList, and maps them to and from a JSON
 * object with keys "status", "message" and "data". The nested adapter gets its three delegate
 * adapters from the supplied Gson once, in its constructor. Write always emits status and adds the
 * other two only when they are non-null. Read fills local variables key by key and passes them to
 * the constructor, so any key that is absent or null becomes a null argument.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BusinessHoursResponse extends $AutoValue_BusinessHoursResponse {
  AutoValue_BusinessHoursResponse(
      String status,
      String message,
      final BusinessHoursList businessHoursList) {
    super(status, message, businessHoursList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<BusinessHoursList> businessHoursListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The BusinessHoursList adapter reads and writes the inner {"business_hours":[...]} object
      // that sits under "data".
      this.businessHoursListAdapter = gson.getAdapter(BusinessHoursList.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      BusinessHoursResponse value = (BusinessHoursResponse) o;
      out.beginObject();
      // Status has no null guard, so the key is requested even for a null status; whether it
      // appears then depends on the writer's null setting.
      out.name("status");
      statusAdapter.write(out, value.getStatus());

      if (value.getMessage() != null) {
        out.name("message");
        messageAdapter.write(out, value.getMessage());
      }
      if (value.getBusinessHoursList() != null) {
        out.name("data");
        businessHoursListAdapter.write(out, value.getBusinessHoursList());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      String status = null;
      String message = null;
      BusinessHoursList response = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are skipped before the key is matched, so a null "data" leaves the payload
        // null instead of reaching the list adapter.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = this.statusAdapter.read(in);
            continue;
          }
          case "message": {
            message = this.messageAdapter.read(in);
            continue;
          }
          case "data": {
            response = this.businessHoursListAdapter.read(in);
            continue;
          }
          // Unrecognised keys are consumed and dropped; for a repeated key, the later value
          // replaces the earlier one.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_BusinessHoursResponse(
          status,
          message,
          response);
    }
  }

}
