/*
 * Wraps a list of Card values and converts it to and from a JSON object that holds the list under
 * the key "creditcards", a key that differs from the getCards getter name. The nested adapter gets
 * the typed list adapter from Gson once and uses it for both directions.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CardsList extends $AutoValue_CardsList {
  AutoValue_CardsList(
      final List<Card> creditCards) {
    super(creditCards);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<List<Card>> creditCardsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken subclass carries the List<Card> element type, so each array element is
      // parsed as a Card.
      this.creditCardsAdapter = gson.getAdapter(new TypeToken<List<Card>>() {
      });
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      CardsList value = (CardsList) o;
      out.beginObject();
      // With a null list the object is written as {}; an empty list still writes "creditcards":[].
      if (value.getCards() != null) {
        out.name("creditcards");
        creditCardsAdapter.write(out, value.getCards());
      }
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      List<Card> creditCards = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null or missing "creditcards" gives a null list, so callers must handle null as well
        // as empty.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "creditcards": {
            creditCards = this.creditCardsAdapter.read(in);
            continue;
          }
          // Keys other than "creditcards" are skipped whole.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_CardsList(creditCards);
    }
  }

}
