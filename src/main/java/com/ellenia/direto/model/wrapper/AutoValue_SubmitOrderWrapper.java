/*
 * Maps a SubmitOrderWrapper to and from JSON through a nested Gson TypeAdapter, while the outer
 * class only forwards its three values to the parent constructor. The adapter resolves its
 * delegates once per Gson instance: Integer for the status code, Order, and a List<MissingField>
 * obtained through an anonymous TypeToken. Every field is optional in both directions. write skips
 * nulls, and read skips null values and unknown keys, returning an instance with null for anything
 * absent.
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

final class AutoValue_SubmitOrderWrapper extends $AutoValue_SubmitOrderWrapper {
  AutoValue_SubmitOrderWrapper(
      final Integer statusCode,
      final Order order,
      final List<MissingField> missingFields) {
    super(statusCode, order, missingFields);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubmitOrderWrapper> {
    /**
     * Converts the status code, which appears in JSON as transaction_result rather than under its
     * getter's name.
     */
    private final TypeAdapter<Integer> transactionResultAdapter;

    private final TypeAdapter<Order> orderAdapter;

    private final TypeAdapter<List<MissingField>> fieldsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.transactionResultAdapter = gson.getAdapter(Integer.class);
      this.orderAdapter = gson.getAdapter(Order.class);
      // The anonymous TypeToken subclass captures the full type List<MissingField>, so Gson knows
      // the element type despite erasure; a plain List.class would not carry it.
      this.fieldsAdapter = gson.getAdapter(new TypeToken<List<MissingField>>() {});
    }

    @Override
    public void write(final JsonWriter writer, final SubmitOrderWrapper object) throws IOException {
      writer.beginObject();
      if (object.getStatusCode() != null) {
        writer.name("transaction_result");
        transactionResultAdapter.write(writer, object.getStatusCode());
      }
      if (object.getOrder() != null) {
        writer.name("order");
        orderAdapter.write(writer, object.getOrder());
      }
      if (object.getMissingFields() != null) {
        writer.name("fields");
        fieldsAdapter.write(writer, object.getMissingFields());
      }
      writer.endObject();
    }

    @Override
    public SubmitOrderWrapper read(final JsonReader reader) throws IOException {
      reader.beginObject();
      Integer statusCode = null;
      Order order = null;
      List<MissingField> missingFields = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "transaction_result": {
            // Example: {"transaction_result": 1, "extra": 5} gives statusCode 1 and null order and
            // missingFields, and extra is skipped by the default branch.
            statusCode = transactionResultAdapter.read(reader);
            break;
          }
          case "order": {
            order = orderAdapter.read(reader);
            break;
          }
          case "fields": {
            missingFields = fieldsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_SubmitOrderWrapper(statusCode, order, missingFields);
    }
  }
}
