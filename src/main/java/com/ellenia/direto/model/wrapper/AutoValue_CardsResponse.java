/*
 * Carries a status, an optional message and a CardsList, and converts them to and from a JSON
 * object with keys "status", "message" and "data". The nested Gson adapter gets three delegate
 * adapters once and reuses them. Write always emits status and omits message and data when they
 * are null. Read skips nulls and unknown keys, collects the three values in locals and builds the
 * response from them.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CardsResponse extends $AutoValue_CardsResponse {
  AutoValue_CardsResponse(
      String status,
      String message,
      final CardsList cardsList) {
    super(status, message, cardsList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<CardsList> cardsListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // Under "data", the CardsList adapter handles the nested {"creditcards":[...]} object.
      this.cardsListAdapter = gson.getAdapter(CardsList.class);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      CardsResponse value = (CardsResponse) o;
      out.beginObject();
      // Status is emitted with no null check, so a null status is left to the writer's null
      // handling, while message and data are simply omitted.
      out.name("status");
      statusAdapter.write(out, value.getStatus());

      if (value.getMessage() != null) {
        out.name("message");
        messageAdapter.write(out, value.getMessage());
      }
      if (value.getCardsList() != null) {
        out.name("data");
        cardsListAdapter.write(out, value.getCardsList());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      String status = null;
      String message = null;
      CardsList response = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value for any key is skipped, which makes {"data":null} read the same as an
        // object without "data".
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
            response = this.cardsListAdapter.read(in);
            continue;
          }
          // Unknown keys are dropped together with their values; if a key appears twice, the last
          // occurrence wins.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_CardsResponse(
          status,
          message,
          response);
    }
  }

}
