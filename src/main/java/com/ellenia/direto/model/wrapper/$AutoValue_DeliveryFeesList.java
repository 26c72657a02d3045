/*
 * Immutable, value-compared holder for one nullable list of DeliveryFee entries, read back through
 * getDeliveryFees.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.DeliveryFee;

import java.util.List;

abstract class $AutoValue_DeliveryFeesList extends DeliveryFeesList {

  private final List<DeliveryFee> fees;

  $AutoValue_DeliveryFeesList(
      List<DeliveryFee> fees) {
    this.fees = fees;
  }

  @Override
  public final List<DeliveryFee> getDeliveryFees() {
    return fees;
  }

  @Override
  public String toString() {
    // Prints the list under the label fees using the list's own toString; string concatenation
    // prints null for an absent list.
    return "DeliveryFeesList{"
        + "fees=" + fees
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeliveryFeesList) {
      DeliveryFeesList that = (DeliveryFeesList) o;
      return ((this.fees == null) ? (that.getDeliveryFees() == null) : this.fees.equals(that.getDeliveryFees()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null list the result is 1000003; otherwise it is 1000003 XOR the list's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (fees == null) ? 0 : this.fees.hashCode();
    return h$;
  }

}
