/*
 * Converts AutoCompleteResponse values to and from a JSON object with the keys status, message and
 * predictions. predictions is a list whose elements go through the adapter Gson supplies for
 * AutoCompletePrediction. The list adapter is obtained through a TypeToken so the element type is
 * kept. write always emits status and includes the other two only when set, and read gathers
 * recognised keys in any order.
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

final class AutoValue_AutoCompleteResponse extends $AutoValue_AutoCompleteResponse {

  AutoValue_AutoCompleteResponse(
      String status,
      final String message,
      final List<AutoCompletePrediction> predictions) {
    super(status, message, predictions);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AutoCompleteResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<AutoCompletePrediction>> predictionsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken keeps AutoCompletePrediction as the element type, so each array
      // element is decoded by that type's adapter.
      this.predictionsAdapter = gson.getAdapter(new TypeToken<List<AutoCompletePrediction>>(){});
    }

    @Override
    public void write(JsonWriter writer, AutoCompleteResponse object) throws
        IOException {
      writer.beginObject();
      // status is written with its name on every call, even when null. message and predictions are
      // skipped when null.
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      if (object.getPredictions() != null) {
        writer.name("predictions");
        predictionsAdapter.write(writer, object.getPredictions());
      }
      writer.endObject();
    }

    @Override
    public AutoCompleteResponse read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      List<AutoCompletePrediction> predictions = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value for any key is consumed and ignored, so for example "predictions":null
        // leaves the list null rather than empty.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "status":
            status = statusAdapter.read(reader);
            continue;
          case "message":
            message = messageAdapter.read(reader);
            continue;
          case "predictions":
            // An empty predictions array yields an empty list, which is distinct from the null
            // produced when the key is missing.
            predictions = predictionsAdapter.read(reader);
            continue;
          default:
            // Unknown keys have their values skipped so the reader stays positioned on the next
            // name.
            reader.skipValue();
        }
      }
      reader.endObject();
      // Each argument is null when its key was absent or null in the input.
      return new AutoValue_AutoCompleteResponse(status, message, predictions);
    }
  }
}
