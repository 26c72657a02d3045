/*
 * Gson serialization for BusinessHour. The abstract class only forwards constructor arguments to
 * $$AutoValue_BusinessHour, and the nested GsonTypeAdapter does the JSON work. The adapter fetches
 * one delegate adapter per property once, in its constructor, and reuses them for every write and
 * read. write emits snake_case keys, leaving out id and is_open_now when they are null. read
 * accepts keys in any order, skips JSON nulls and unknown keys, and hands the collected values to
 * AutoValue_BusinessHour, whose superclass constructor throws NullPointerException if a required
 * key was missing or null.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_BusinessHour extends $$AutoValue_BusinessHour {
    $AutoValue_BusinessHour(
            Long id,
            Boolean isOpenNow,
            String dayOfWeek,
            Integer sortOrder,
            String label,
            Boolean has2ndShift,
            String hasShift,
            Boolean isToday,
            List<BusinessHourShift> shifts) {
        // Parameter names here differ from the superclass's, but the arguments pass through in the
        // same positions: dayOfWeek fills weekday, sortOrder fills weekdayId and label fills
        // shortWeekday.
        super(id, isOpenNow, dayOfWeek, sortOrder, label, has2ndShift, hasShift, isToday, shifts);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BusinessHour> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Boolean> isOpenNowAdapter;
        private final TypeAdapter<String> dayOfWeekAdapter;
        private final TypeAdapter<Integer> sortOrderAdapter;
        private final TypeAdapter<String> labelAdapter;
        private final TypeAdapter<Boolean> has2ndShiftAdapter;
        private final TypeAdapter<String> hasShiftAdapter;
        private final TypeAdapter<Boolean> isTodayAdapter;
        private final TypeAdapter<List<BusinessHourShift>> shiftsAdapter;

        /**
         * Delegates are resolved from the Gson instance passed in, so any adapters registered on
         * that instance for Long, Boolean, String, Integer or the shift list are the ones used.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.isOpenNowAdapter = gson.getAdapter(Boolean.class);
            this.dayOfWeekAdapter = gson.getAdapter(String.class);
            this.sortOrderAdapter = gson.getAdapter(Integer.class);
            this.labelAdapter = gson.getAdapter(String.class);
            this.has2ndShiftAdapter = gson.getAdapter(Boolean.class);
            this.hasShiftAdapter = gson.getAdapter(String.class);
            this.isTodayAdapter = gson.getAdapter(Boolean.class);
            // The anonymous TypeToken subclass keeps the List<BusinessHourShift> element type at
            // run time. Gson can then parse each list entry as a BusinessHourShift rather than a
            // generic map.
            this.shiftsAdapter = gson.getAdapter(new TypeToken<List<BusinessHourShift>>() {});
        }

        @Override
        public void write(JsonWriter writer, BusinessHour object) throws IOException {
            writer.beginObject();
            // The two optional properties are written only when present, so a null id produces no
            // "id" key at all instead of "id": null.
            if (object.getId() != null){
                writer.name("id");
                this.idAdapter.write(writer, object.getId());
            }
            if (object.isOpenNow() != null){
                writer.name("is_open_now");
                this.isOpenNowAdapter.write(writer, object.isOpenNow());
            }
            // Required keys are written unconditionally, in the same order as the fields are
            // declared.
            writer.name("weekday");
            this.dayOfWeekAdapter.write(writer, object.getDayOfWeek());
            writer.name("weekday_id");
            this.sortOrderAdapter.write(writer, object.getSortOrder());
            writer.name("short_weekday");
            this.labelAdapter.write(writer, object.getLabel());
            writer.name("has_2nd_shift");
            this.has2ndShiftAdapter.write(writer, object.has2ndShift());
            writer.name("has_shift");
            this.hasShiftAdapter.write(writer, object.getHasShift());
            writer.name("is_today");
            this.isTodayAdapter.write(writer, object.isToday());
            writer.name("shifts");
            this.shiftsAdapter.write(writer, object.getShifts());
            writer.endObject();
        }

        @Override
        public BusinessHour read(JsonReader reader) throws IOException {
            reader.beginObject();
            // Every property starts as null, so any key absent from the JSON reaches the
            // constructor as null.
            Long id = null;
            Boolean isOpenNow = null;
            String dayOfWeek = null;
            Integer sortOrder = null;
            String label = null;
            Boolean has2ndShift = null;
            String hasShift = null;
            Boolean isToday = null;
            List<BusinessHourShift> shifts = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed and ignored, leaving the local at null. With {"weekday":
                // null}, dayOfWeek stays null and the constructor later throws "Null weekday".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // If a key appears twice, each occurrence overwrites the local, so the last value
                // wins.
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(reader);
                        continue;
                    }
                    case "is_open_now": {
                        isOpenNow = this.isOpenNowAdapter.read(reader);
                        continue;
                    }
                    case "weekday": {
                        dayOfWeek = this.dayOfWeekAdapter.read(reader);
                        continue;
                    }
                    case "weekday_id": {
                        sortOrder = this.sortOrderAdapter.read(reader);
                        continue;
                    }
                    case "short_weekday": {
                        label = this.labelAdapter.read(reader);
                        continue;
                    }
                    case "has_2nd_shift": {
                        has2ndShift = this.has2ndShiftAdapter.read(reader);
                        continue;
                    }
                    case "has_shift": {
                        hasShift = this.hasShiftAdapter.read(reader);
                        continue;
                    }
                    case "is_today": {
                        isToday = this.isTodayAdapter.read(reader);
                        continue;
                    }
                    case "shifts": {
                        shifts = this.shiftsAdapter.read(reader);
                        continue;
                    }
                    // Unknown keys have their value consumed, so the reader stays positioned on
                    // the next name. This lets the JSON carry extra fields without breaking
                    // parsing.
                    default: { reader.skipValue(); }
                }
            }
            // endObject must run before building, so the reader is left after the closing brace
            // even if construction then throws.
            reader.endObject();
            return new AutoValue_BusinessHour(
                    id,
                    isOpenNow,
                    dayOfWeek,
                    sortOrder,
                    label,
                    has2ndShift,
                    hasShift,
                    isToday,
                    shifts);
        }

    }

}
