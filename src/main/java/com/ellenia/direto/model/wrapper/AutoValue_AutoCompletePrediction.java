/*
 * Converts AutoCompletePrediction values to and from a JSON object with the keys description,
 * place_id, reference and types. The three string fields use Gson's String adapter. types uses a
 * List<String> adapter obtained through a TypeToken. All four fields are optional in both
 * directions, and JSON nulls and unknown keys leave the result untouched.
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

final class AutoValue_AutoCompletePrediction extends $AutoValue_AutoCompletePrediction {

  AutoValue_AutoCompletePrediction(
      final String description,
      final String placeId,
      final String reference,
      final List<String> types) {
    super(description, placeId, reference, types);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AutoCompletePrediction> {
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> placeIdAdapter;
    private final TypeAdapter<String> referenceAdapter;
    private final TypeAdapter<List<String>> typesAdapter;
    /**
     * The anonymous TypeToken keeps the String element type of types, so Gson returns a list
     * adapter that reads each element as a string.
     */
    public GsonTypeAdapter(Gson gson) {
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.placeIdAdapter = gson.getAdapter(String.class);
      this.referenceAdapter = gson.getAdapter(String.class);
      this.typesAdapter = gson.getAdapter(new TypeToken<List<String>>(){});
    }

    @Override
    public void write(JsonWriter writer, AutoCompletePrediction object) throws
        IOException {
      writer.beginObject();
      // Each field is written only when non-null, so a prediction with every field null is written
      // as {}.
      if (object.getDescription() != null) {
        writer.name("description");
        descriptionAdapter.write(writer, object.getDescription());
      }
      if (object.getPlaceId() != null) {
        // The Java property placeId is paired with the snake_case key place_id in both write and
        // read.
        writer.name("place_id");
        placeIdAdapter.write(writer, object.getPlaceId());
      }
      if (object.getReference() != null) {
        writer.name("reference");
        referenceAdapter.write(writer, object.getReference());
      }
      if (object.getTypes() != null) {
        writer.name("types");
        typesAdapter.write(writer, object.getTypes());
      }
      writer.endObject();
    }

    @Override
    public AutoCompletePrediction read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      String description = null;
      String placeId = null;
      String reference = null;
      List<String> types = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit null is skipped before the switch, so a delegate never receives a null token
        // and the local stays null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "description":
            description = descriptionAdapter.read(reader);
            continue;
          case "place_id":
            placeId = placeIdAdapter.read(reader);
            continue;
          case "reference":
            reference = referenceAdapter.read(reader);
            continue;
          case "types":
            // types is read through the list adapter. An empty JSON array gives an empty list, not
            // null, so an absent key and [] stay distinguishable.
            types = typesAdapter.read(reader);
            continue;
          default:
            // Any key other than the four recognised ones has its value skipped whole.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The constructor receives whatever was found. Absent keys arrive as null, and repeated keys
      // contribute their last value.
      return new AutoValue_AutoCompletePrediction(description, placeId, reference, types);
    }
  }
}
