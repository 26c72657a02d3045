/*
 * Converts AvailableDay values to and from a JSON object with snake_case keys, using a Gson
 * TypeAdapter whose per-field adapters come from the supplied Gson instance. write always emits
 * the date and the five scalar keys, and adds available_hours only when the list is non-null. read
 * accepts keys in any order and skips unknown keys and JSON nulls. It then passes the collected
 * values to the package-private constructor, which forwards all seven to the superclass.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

final class AutoValue_AvailableDay extends $AutoValue_AvailableDay {

  /**
   * Being package-private, this constructor is reachable only from this package, which includes
   * read below, and it hands every value to the superclass without checks of its own.
   */
  AutoValue_AvailableDay(
      final Date date,
      final int weekdayId,
      final int day,
      final int monthId,
      final int year,
      final boolean isToday,
      final List<String> availableHours) {
    super(date, weekdayId, day, monthId, year, isToday, availableHours);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AvailableDay> {
    private final TypeAdapter<Date> dateAdapter;
    private final TypeAdapter<Integer> weekdayIdAdapter;
    private final TypeAdapter<Integer> dayAdapter;
    private final TypeAdapter<Integer> monthIdAdapter;
    private final TypeAdapter<Integer> yearAdapter;
    private final TypeAdapter<Boolean> isTodayAdapter;
    private final TypeAdapter<List<String>> availableHoursAdapter;

    /**
     * Each field adapter is looked up once here so read and write reuse it; the four int fields
     * each resolve getAdapter(Integer.class), so any Integer handling configured on this Gson
     * applies to all of them.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.dateAdapter = gson.getAdapter(Date.class);
      this.weekdayIdAdapter = gson.getAdapter(Integer.class);
      this.dayAdapter = gson.getAdapter(Integer.class);
      this.monthIdAdapter = gson.getAdapter(Integer.class);
      this.yearAdapter = gson.getAdapter(Integer.class);
      this.isTodayAdapter = gson.getAdapter(Boolean.class);
      // The anonymous TypeToken subclass keeps the List<String> element type, so each array entry
      // is read as a string rather than as a raw object.
      this.availableHoursAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, AvailableDay object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.getDate());
      jsonWriter.name("weekday_id");
      weekdayIdAdapter.write(jsonWriter, object.getWeekdayId());
      jsonWriter.name("day");
      dayAdapter.write(jsonWriter, object.getDay());
      jsonWriter.name("month_id");
      monthIdAdapter.write(jsonWriter, object.getMonthId());
      jsonWriter.name("year");
      yearAdapter.write(jsonWriter, object.getYear());
      jsonWriter.name("is_today");
      // The int and boolean getters are boxed before reaching their adapters, so these keys always
      // carry a number or true/false.
      isTodayAdapter.write(jsonWriter, object.isToday());
      // A null hours list is left out instead of written; read then finds the key missing and also
      // yields null, so the value survives a round trip.
      if (object.getAvailableHours() != null) {
        jsonWriter.name("available_hours");
        availableHoursAdapter.write(jsonWriter, object.getAvailableHours());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AvailableDay read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Date tmpDate = null;
      // Primitive fields start at 0 or false and keep that when their key is missing or null; for
      // example an object holding only "day": 5 gives day 5 and weekdayId, monthId and year 0.
      int tmpWeekdayId = 0;
      int tmpDay = 0;
      int tmpMonthId = 0;
      int tmpYear = 0;
      boolean tmpIsToday = false;
      List<String> tmpAvailableHours = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Checking for a null token before the switch keeps a JSON null from reaching an Integer
        // or Boolean result that is then unboxed into a primitive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one, since each case
        // simply reassigns its temporary.
        switch (_name) {
          case "date": {
            tmpDate = dateAdapter.read(jsonReader);
            break;
          }
          case "weekday_id": {
            tmpWeekdayId = weekdayIdAdapter.read(jsonReader);
            break;
          }
          case "day": {
            tmpDay = dayAdapter.read(jsonReader);
            break;
          }
          case "month_id": {
            tmpMonthId = monthIdAdapter.read(jsonReader);
            break;
          }
          case "year": {
            tmpYear = yearAdapter.read(jsonReader);
            break;
          }
          case "is_today": {
            tmpIsToday = isTodayAdapter.read(jsonReader);
            break;
          }
          case "available_hours": {
            tmpAvailableHours = availableHoursAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their whole value, nested objects or arrays included, skipped
          // so parsing resumes at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AvailableDay(tmpDate, tmpWeekdayId, tmpDay, tmpMonthId, tmpYear, tmpIsToday, tmpAvailableHours);
    }
  }
}
