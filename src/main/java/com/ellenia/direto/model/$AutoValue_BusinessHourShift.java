/*
 * Gson serialization for BusinessHourShift. The abstract class only forwards its six arguments to
 * $$AutoValue_BusinessHourShift. The nested GsonTypeAdapter gets its delegate adapters once, at
 * construction. write emits the optional id and is_open_now only when they are non-null, followed
 * by the four required string keys. read collects values by key name in any order, ignoring JSON
 * nulls and unknown keys, then builds AutoValue_BusinessHourShift; a missing or null start, end,
 * start_pretty or end_pretty makes the superclass constructor throw NullPointerException.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BusinessHourShift extends $$AutoValue_BusinessHourShift {
  $AutoValue_BusinessHourShift(
      Long id,
      Boolean isOpenNow,
      String start,
      String end,
      String startPretty,
      String endPretty) {
    super(id, isOpenNow, start, end, startPretty, endPretty);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BusinessHourShift> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Boolean> isOpenNowAdapter;
    private final TypeAdapter<String> startAdapter;
    private final TypeAdapter<String> endAdapter;
    private final TypeAdapter<String> startPrettyAdapter;
    private final TypeAdapter<String> endPrettyAdapter;
    /**
     * All four string adapters come from the same Gson lookup. They are kept in separate fields so
     * each property has its own named delegate.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.isOpenNowAdapter = gson.getAdapter(Boolean.class);
      this.startAdapter = gson.getAdapter(String.class);
      this.endAdapter = gson.getAdapter(String.class);
      this.startPrettyAdapter = gson.getAdapter(String.class);
      this.endPrettyAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter writer, BusinessHourShift object) throws IOException {
      writer.beginObject();
      // Omitting a null optional property keeps the output free of "id": null. On reading it back,
      // the absent key leaves id null again, so the round trip preserves the value.
      if (object.getId() != null){
        writer.name("id");
        this.idAdapter.write(writer, object.getId());
      }
      if (object.getIsOpenNow() != null){
        writer.name("is_open_now");
        this.isOpenNowAdapter.write(writer, object.getIsOpenNow());
      }
      // The required strings are written with no null check. For any instance built through the
      // checked constructor they are non-null.
      writer.name("start");
      this.startAdapter.write(writer, object.getStart());
      writer.name("end");
      this.endAdapter.write(writer, object.getEnd());
      writer.name("start_pretty");
      this.startPrettyAdapter.write(writer, object.getStartPretty());
      writer.name("end_pretty");
      this.endPrettyAdapter.write(writer, object.getEndPretty());
      writer.endObject();
    }
    @Override
    public BusinessHourShift read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Locals start as null, and a key that is never seen passes null to the constructor.
      Long id = null;
      Boolean isOpenNow = null;
      String start = null;
      String end = null;
      String startPretty = null;
      String endPretty = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped, so {"end": null} behaves exactly like a missing end key and ends
        // in "Null end" when the object is built.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Keys can arrive in any order. A repeated key overwrites the earlier value.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(reader);
            continue;
          }
          case "is_open_now": {
            isOpenNow = this.isOpenNowAdapter.read(reader);
            continue;
          }
          case "start": {
            start = this.startAdapter.read(reader);
            continue;
          }
          case "end": {
            end = this.endAdapter.read(reader);
            continue;
          }
          case "start_pretty": {
            startPretty = this.startPrettyAdapter.read(reader);
            continue;
          }
          case "end_pretty": {
            endPretty = this.endPrettyAdapter.read(reader);
            continue;
          }
          // Unknown keys are skipped by consuming their whole value, including nested objects or
          // arrays, so later keys are still read correctly.
          default: { reader.skipValue(); }
        }
      }
      reader.endObject();
      // Construction happens only after endObject. A JSON object that parses but lacks a required
      // string therefore fails here, with the reader already past the object.
      return new AutoValue_BusinessHourShift(
          id,
          isOpenNow,
          start,
          end,
          startPretty,
          endPretty);
    }
  }
}
