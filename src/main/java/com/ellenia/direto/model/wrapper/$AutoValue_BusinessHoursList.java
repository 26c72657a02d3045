/*
 * Immutable wrapper around a possibly null list of business hours, compared and hashed on that
 * list alone.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.BusinessHour;

import java.util.List;

abstract class $AutoValue_BusinessHoursList extends BusinessHoursList {

  private final List<BusinessHour> businessHours;

  $AutoValue_BusinessHoursList(
      List<BusinessHour> businessHours) {
    // Stored by reference, so changes the caller makes to this list later change equals and
    // hashCode.
    this.businessHours = businessHours;
  }

  @Override
  public final List<BusinessHour> getBusinessHours() {
    return businessHours;
  }

  @Override
  public String toString() {
    return "BusinessHoursList{"
        + "business_hours=" + businessHours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessHoursList) {
      BusinessHoursList that = (BusinessHoursList) o;
      // Order matters: the same hours in a different order are not equal, and null is equal only
      // to null.
      return (this.businessHours == null) ? (that.getBusinessHours() == null) : this.businessHours.equals(that.getBusinessHours());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null list gives 1000003, while an empty list gives 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= (businessHours == null) ? 0 : this.businessHours.hashCode();
    return h;
  }

}
