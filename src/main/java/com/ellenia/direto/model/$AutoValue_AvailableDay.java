/*
 * Immutable calendar-day value behind AvailableDay. date is the only required reference, checked
 * in the constructor; the five int and boolean fields cannot be null, and availableHours may be
 * null. equals and hashCode use all seven fields, comparing primitives with == and treating a null
 * hour list as equal only to another null list.
 */
package com.ellenia.direto.model;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_AvailableDay extends AvailableDay {

  private final Date date;
  private final int weekdayId;
  private final int day;
  private final int monthId;
  private final int year;
  private final boolean isToday;
  private final List<String> availableHours;

  $AutoValue_AvailableDay(
      Date date,
      int weekdayId,
      int day,
      int monthId,
      int year,
      boolean isToday,
      List<String> availableHours) {
    // date is the only checked argument. A null availableHours list is stored as is, and
    // getAvailableHours then returns null rather than an empty list.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.weekdayId = weekdayId;
    this.day = day;
    this.monthId = monthId;
    this.year = year;
    this.isToday = isToday;
    this.availableHours = availableHours;
  }

  @Override
  public final Date getDate() {
    return date;
  }

  @Override
  public final int getWeekdayId() {
    return weekdayId;
  }

  @Override
  public final int getDay() {
    return day;
  }

  @Override
  public final int getMonthId() {
    return monthId;
  }

  @Override
  public final int getYear() {
    return year;
  }

  @Override
  public final boolean isToday() {
    return isToday;
  }

  @Override
  public final List<String> getAvailableHours() {
    return availableHours;
  }

  @Override
  public String toString() {
    return "AvailableDay{"
        + "date=" + date + ", "
        + "weekday_id=" + weekdayId + ", "
        + "day=" + day + ", "
        + "month_id=" + monthId + ", "
        + "year=" + year + ", "
        + "is_today=" + isToday + ", "
        + "available_hours=" + availableHours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvailableDay) {
      AvailableDay that = (AvailableDay) o;
      // Primitive fields compare with ==, and date is known non-null from the constructor, so only
      // availableHours needs a null-safe test.
      return (this.date.equals(that.getDate()))
          && (this.weekdayId == that.getWeekdayId())
          && (this.day == that.getDay())
          && (this.monthId == that.getMonthId())
          && (this.year == that.getYear())
          && (this.isToday == that.isToday())
          && ((this.availableHours == null) ? (that.getAvailableHours() == null) : this.availableHours.equals(that.getAvailableHours()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    // Int fields are XORed in directly without boxing. For example, with weekdayId 3 the running
    // value is multiplied by 1000003 and then XORed with 3.
    h ^= weekdayId;
    h *= 1000003;
    h ^= day;
    h *= 1000003;
    h ^= monthId;
    h *= 1000003;
    h ^= year;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so a boolean field
    // hashes as it would if it were boxed.
    h ^= isToday ? 1231 : 1237;
    h *= 1000003;
    h ^= (availableHours == null) ? 0 : availableHours.hashCode();
    return h;
  }

}
