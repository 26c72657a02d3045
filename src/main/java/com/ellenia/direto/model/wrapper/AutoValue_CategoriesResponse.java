/*
 * Carries a status, an optional message and a categories payload, and converts them to and from a
 * JSON object with keys "status", "message" and "data". The payload type is the CategoriesList
 * from the com.ellenia.direto.model.entity.wrapper package, written out fully qualified everywhere
 * it is used here. The nested adapter gets its three delegates from Gson once. Write always emits
 * status and adds message and data only when non-null, and read rebuilds the response from
 * whichever keys hold non-null values.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CategoriesResponse extends $AutoValue_CategoriesResponse {
  AutoValue_CategoriesResponse(
      String status,
      String message,
      final com.ellenia.direto.model.entity.wrapper.CategoriesList categoriesList) {
    super(status, message, categoriesList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<com.ellenia.direto.model.entity.wrapper.CategoriesList> categoriesListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // Fetched by its fully qualified class, so the adapter Gson returns is the one for the
      // entity.wrapper CategoriesList, matching the field and constructor types.
      this.categoriesListAdapter = gson.getAdapter(com.ellenia.direto.model.entity.wrapper.CategoriesList.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      CategoriesResponse value = (CategoriesResponse) o;
      out.beginObject();
      // Status is written even when null, and the writer's null setting then decides the output,
      // whereas message and data are left out when null.
      out.name("status");
      statusAdapter.write(out, value.getStatus());

      if (value.getMessage() != null) {
        out.name("message");
        messageAdapter.write(out, value.getMessage());
      }
      if (value.getCategoriesList() != null) {
        out.name("data");
        categoriesListAdapter.write(out, value.getCategoriesList());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      String status = null;
      String message = null;
      com.ellenia.direto.model.entity.wrapper.CategoriesList response = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is skipped for every key, so that field stays at its initial null.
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
            response = this.categoriesListAdapter.read(in);
            continue;
          }
          // Keys other than status, message and data are skipped whole; if a key repeats, the last
          // value is kept.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_CategoriesResponse(
          status,
          message,
          response);
    }
  }

}
