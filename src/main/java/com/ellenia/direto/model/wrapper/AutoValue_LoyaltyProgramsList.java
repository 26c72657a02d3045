/*
 * Serialises a LoyaltyProgramsList as a JSON object whose only recognised entry is the array
 * "loyaltyprograms". Element conversion goes to the List<LoyaltyProgram> adapter from the supplied
 * Gson. A null list is left out on write, and an absent or null array reads back as a null list.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgram;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LoyaltyProgramsList extends $AutoValue_LoyaltyProgramsList {

  AutoValue_LoyaltyProgramsList(
      final List<LoyaltyProgram> programs) {
    super(programs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyProgramsList> {
    private final TypeAdapter<List<LoyaltyProgram>> loyaltyProgramsAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      // The anonymous TypeToken subclass keeps the generic element type, which a plain List.class
      // lookup would lose, so elements are converted as LoyaltyProgram.
      this.loyaltyProgramsAdapter = gson.getAdapter(new TypeToken<List<LoyaltyProgram>>() {});
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final LoyaltyProgramsList object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPrograms() != null) {
        // The JSON name is all lowercase with no separator. The switch in read is case-sensitive,
        // so input spelled "loyaltyPrograms" falls to the default branch and is skipped.
        jsonWriter.name("loyaltyprograms");
        this.loyaltyProgramsAdapter.write(jsonWriter, object.getPrograms());
      }
      jsonWriter.endObject();
    }

    @Override
    public LoyaltyProgramsList read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<LoyaltyProgram> programs = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_queriedName) {
          case "loyaltyprograms":
          {
            programs = this.loyaltyProgramsAdapter.read(jsonReader);
            break;
          }
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Programs is null here when the entry was missing or given as JSON null.
      return new AutoValue_LoyaltyProgramsList(programs);
    }
  }
}
