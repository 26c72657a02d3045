/*
 * Immutable value holder behind BusinessHour. The constructor stores nine properties and rejects
 * null for seven of them, so only id and isOpenNow may be absent. Each getter returns its stored
 * field unchanged, and toString, equals and hashCode are all built from the same nine fields. The
 * Gson adapter in $AutoValue_BusinessHour passes parsed JSON values straight into this
 * constructor, so a JSON object missing a required key fails here with a NullPointerException. The
 * shifts list is kept by reference, so later changes the caller makes to that list show through
 * getShifts and change equality and the hash.
 */
package com.ellenia.direto.model;

import java.util.List;

abstract class $$AutoValue_BusinessHour extends BusinessHour {

  /**
   * id and isOpenNow are the only fields allowed to hold null. Every field after them is checked
   * in the constructor, so code reading those fields can call methods on them without a null test.
   */
  final Long id;
  final Boolean isOpenNow;
  final String weekday;
  final Integer weekdayId;
  final String shortWeekday;
  final Boolean has2ndShift;
  final String hasShift;
  final Boolean isToday;
  final List<BusinessHourShift> shifts;

  $$AutoValue_BusinessHour(
      Long id,
      Boolean isOpenNow,
      String weekday,
      Integer weekdayId,
      String shortWeekday,
      Boolean has2ndShift,
      String hasShift,
      Boolean isToday,
      List<BusinessHourShift> shifts) {
    this.id = id;
    this.isOpenNow = isOpenNow;
    // Required fields are checked in declaration order, so when several are null the exception
    // names only the first one, for example weekday before weekday_id. The messages use the JSON
    // key names, not the Java parameter names.
    if (weekday == null) {
      throw new NullPointerException("Null weekday");
    }
    this.weekday = weekday;
    if (weekdayId == null) {
      throw new NullPointerException("Null weekday_id");
    }
    this.weekdayId = weekdayId;
    if (shortWeekday == null) {
      throw new NullPointerException("Null short_weekday");
    }
    this.shortWeekday = shortWeekday;
    if (has2ndShift == null) {
      throw new NullPointerException("Null has_2nd_shift");
    }
    this.has2ndShift = has2ndShift;
    if (hasShift == null) {
      throw new NullPointerException("Null has_shift");
    }
    this.hasShift = hasShift;
    if (isToday == null) {
      throw new NullPointerException("Null is_today");
    }
    this.isToday = isToday;
    if (shifts == null) {
      throw new NullPointerException("Null shifts");
    }
    this.shifts = shifts;
  }

  @Override
  public final Long getId() {
    return id;
  }

  @Override
  public final Boolean isOpenNow() {
    return isOpenNow;
  }

  @Override
  public final String getDayOfWeek() {
    return weekday;
  }

  @Override
  public final Integer getSortOrder() {
    return weekdayId;
  }

  @Override
  public final String getLabel() {
    return shortWeekday;
  }

  @Override
  public final Boolean has2ndShift() {
    return has2ndShift;
  }

  @Override
  public final String getHasShift() {
    return hasShift;
  }

  @Override
  public final Boolean isToday() {
    return isToday;
  }

  @Override
  public final List<BusinessHourShift> getShifts() {
    return shifts;
  }

  @Override
  public String toString() {
    // Labels are the JSON key names. An absent optional field prints as null.
    return "BusinessHour{"
        + "id=" + id + ", "
        + "is_open_now=" + isOpenNow + ", "
        + "weekday=" + weekday + ", "
        + "weekday_id=" + weekdayId + ", "
        + "short_weekday=" + shortWeekday + ", "
        + "has_2nd_shift=" + has2ndShift + ", "
        + "has_shift=" + hasShift + ", "
        + "is_today=" + isToday + ", "
        + "shifts=" + shifts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BusinessHour implementation can compare equal, because the other object is read through
    // its getters. The seven required fields call equals directly because the constructor
    // guarantees they are non-null.
    if (o instanceof BusinessHour) {
      BusinessHour that = (BusinessHour) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && ((this.isOpenNow == null) ? (that.isOpenNow() == null) : this.isOpenNow.equals(that.isOpenNow()))
          && (this.weekday.equals(that.getDayOfWeek()))
          && (this.weekdayId.equals(that.getSortOrder()))
          && (this.shortWeekday.equals(that.getLabel()))
          && (this.has2ndShift.equals(that.has2ndShift()))
          && (this.hasShift.equals(that.getHasShift()))
          && (this.isToday.equals(that.isToday()))
          && (this.shifts.equals(that.getShifts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order equals checks them: multiply by 1000003, then XOR in the
    // field's hash, with a null optional field contributing 0. The first step gives h = 1 *
    // 1000003 = 1000003, which is then XORed with id's hash. Later multiplications overflow and
    // wrap as Java int arithmetic does. Because equals and hashCode read the same nine fields,
    // equal objects get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (isOpenNow == null) ? 0 : this.isOpenNow.hashCode();
    h *= 1000003;
    h ^= this.weekday.hashCode();
    h *= 1000003;
    h ^= this.weekdayId.hashCode();
    h *= 1000003;
    h ^= this.shortWeekday.hashCode();
    h *= 1000003;
    h ^= this.has2ndShift.hashCode();
    h *= 1000003;
    h ^= this.hasShift.hashCode();
    h *= 1000003;
    h ^= this.isToday.hashCode();
    h *= 1000003;
    h ^= this.shifts.hashCode();
    return h;
  }

}
