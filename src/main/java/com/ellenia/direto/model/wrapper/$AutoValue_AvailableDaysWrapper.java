/*
 * Immutable wrapper around a possibly null list of available days, compared and hashed on that
 * list alone.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.AvailableDay;

import java.util.List;

abstract class $AutoValue_AvailableDaysWrapper extends AvailableDaysWrapper {

  private final List<AvailableDay> availableDays;

  $AutoValue_AvailableDaysWrapper(
      List<AvailableDay> availableDays) {
    // Stored by reference, so later edits to the passed list are visible through getAvailableDays
    // and change equality.
    this.availableDays = availableDays;
  }

  @Override
  public final List<AvailableDay> getAvailableDays() {
    return availableDays;
  }

  @Override
  public String toString() {
    return "AvailableDaysWrapper{"
        + "available_days=" + availableDays
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvailableDaysWrapper) {
      AvailableDaysWrapper that = (AvailableDaysWrapper) o;
      // A null list equals only a null list; an empty list is a distinct value.
      return (this.availableDays == null) ? (that.getAvailableDays() == null) : this.availableDays.equals(that.getAvailableDays());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An empty list hashes to 1, giving 1000003 ^ 1 = 1000002; a null list gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (availableDays == null) ? 0 : this.availableDays.hashCode();
    return h;
  }

}
