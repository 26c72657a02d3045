/*
 * Immutable value holder behind BusinessHourShift. The constructor requires start, end,
 * startPretty and endPretty, and allows id and isOpenNow to be null. Getters return the stored
 * fields, and equals and hashCode use all six fields, with null-aware handling only for the two
 * optional ones. $AutoValue_BusinessHourShift's Gson adapter feeds parsed values into this
 * constructor.
 */
package com.ellenia.direto.model;

abstract class $$AutoValue_BusinessHourShift extends BusinessHourShift {

  /**
   * Only these first two fields may be null. The four string fields after them are guaranteed
   * non-null once construction succeeds.
   */
  final Long id;
  final Boolean isOpenNow;
  final String start;
  final String end;
  final String startPretty;
  final String endPretty;

  $$AutoValue_BusinessHourShift(
      Long id,
      Boolean isOpenNow,
      String start,
      String end,
      String startPretty,
      String endPretty) {
    this.id = id;
    this.isOpenNow = isOpenNow;
    // Checks run in field order, and each message carries the JSON key name. If both start and end
    // are null, the exception reports "Null start".
    if (start == null) {
      throw new NullPointerException("Null start");
    }
    this.start = start;
    if (end == null) {
      throw new NullPointerException("Null end");
    }
    this.end = end;
    if (startPretty == null) {
      throw new NullPointerException("Null start_pretty");
    }
    this.startPretty = startPretty;
    if (endPretty == null) {
      throw new NullPointerException("Null end_pretty");
    }
    this.endPretty = endPretty;
  }

  @Override
  public final Long getId() {
    return id;
  }

  @Override
  public final Boolean getIsOpenNow() {
    return isOpenNow;
  }

  @Override
  public final String getStart() {
    return start;
  }

  @Override
  public final String getEnd() {
    return end;
  }

  @Override
  public final String getStartPretty() {
    return startPretty;
  }

  @Override
  public final String getEndPretty() {
    return endPretty;
  }

  @Override
  public String toString() {
    return "BusinessHourShift{"
        + "id=" + id + ", "
        + "is_open_now=" + isOpenNow + ", "
        + "start=" + start + ", "
        + "end=" + end + ", "
        + "start_pretty=" + startPretty + ", "
        + "end_pretty=" + endPretty
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BusinessHourShift and reads it through its getters. The four required strings
    // can call equals directly because the constructor rules out null for them.
    if (o instanceof BusinessHourShift) {
      BusinessHourShift that = (BusinessHourShift) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && ((this.isOpenNow == null) ? (that.getIsOpenNow() == null) : this.isOpenNow.equals(that.getIsOpenNow()))
          && (this.start.equals(that.getStart()))
          && (this.end.equals(that.getEnd()))
          && (this.startPretty.equals(that.getStartPretty()))
          && (this.endPretty.equals(that.getEndPretty()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-by-1000003-then-XOR over the same six fields equals compares. A null id or
    // isOpenNow contributes 0, so equal shifts always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (isOpenNow == null) ? 0 : this.isOpenNow.hashCode();
    h *= 1000003;
    h ^= this.start.hashCode();
    h *= 1000003;
    h ^= this.end.hashCode();
    h *= 1000003;
    h ^= this.startPretty.hashCode();
    h *= 1000003;
    h ^= this.endPretty.hashCode();
    return h;
  }

}
