/*
 * Carries the orders list of a user-orders reply between JSON and UserOrdersResponseData through a
 * nested Gson TypeAdapter, while the outer class only passes the list to its parent. The single
 * delegate handles List<Order>, captured with an anonymous TypeToken so Gson knows the element
 * type. A null list is left out when writing. When reading, a missing or null orders key leaves
 * orders null, and other keys are skipped.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_UserOrdersResponseData extends $AutoValue_UserOrdersResponseData {
  AutoValue_UserOrdersResponseData(final List<Order> orders) {
    super(orders);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserOrdersResponseData> {
    private final TypeAdapter<List<Order>> ordersAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.ordersAdapter = gson.getAdapter(new TypeToken<List<Order>>() {});
    }

    @Override
    public void write(final JsonWriter writer, final UserOrdersResponseData object) throws IOException {
      writer.beginObject();
      if (object.getOrders() != null) {
        writer.name("orders");
        ordersAdapter.write(writer, object.getOrders());
      }
      writer.endObject();
    }

    @Override
    public UserOrdersResponseData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      List<Order> orders = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "orders": {
            // An empty array gives an empty list, not null, so callers can tell {"orders":[]}
            // apart from a body without orders.
            orders = ordersAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_UserOrdersResponseData(orders);
    }
  }
}
