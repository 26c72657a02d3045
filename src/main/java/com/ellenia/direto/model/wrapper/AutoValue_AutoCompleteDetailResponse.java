/*
 * Converts AutoCompleteDetailResponse values to and from a JSON object with the keys status,
 * message and result. The result value is an AutoCompleteDetailWrapper handled by the adapter Gson
 * provides for that type. The value exposed through getData travels under the result key, and
 * write and read use that key consistently. Delegates are fetched once in the adapter's
 * constructor and reused afterwards.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AutoCompleteDetailResponse extends $AutoValue_AutoCompleteDetailResponse {

  AutoValue_AutoCompleteDetailResponse(
      String status,
      final String message,
      final AutoCompleteDetailWrapper data) {
    super(status, message, data);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<AutoCompleteDetailResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<AutoCompleteDetailWrapper> resultAdapter;
    /**
     * The delegate for the nested wrapper is stored as resultAdapter, matching the JSON key rather
     * than the getter name.
     */
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.resultAdapter = gson.getAdapter(AutoCompleteDetailWrapper.class);
    }

    @Override
    public void write(JsonWriter writer, AutoCompleteDetailResponse object) throws
        IOException {
      writer.beginObject();
      // status is named and written on every call. message and the nested value appear only when
      // non-null.
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      if (object.getData() != null) {
        // The getter is getData but the key written is result. Input that uses a data key
        // therefore falls to the default branch on read and leaves the value null.
        writer.name("result");
        resultAdapter.write(writer, object.getData());
      }
      writer.endObject();
    }

    @Override
    public AutoCompleteDetailResponse read(JsonReader reader) throws
        IOException {
      reader.beginObject();
      String status = null;
      String message = null;
      AutoCompleteDetailWrapper result = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON null values are consumed and ignored, so the matching field stays null.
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
          case "result":
            result = resultAdapter.read(reader);
            continue;
          default:
            // Unrecognised keys, including data, have their values skipped so that parsing
            // continues.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The local named result becomes the third constructor argument, the same value getData
      // returns.
      return new AutoValue_AutoCompleteDetailResponse(status, message, result);
    }
  }
}
