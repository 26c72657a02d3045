/*
 * Immutable, value-compared bundle of three optional parts: a DeliveryFee, an Address and a Store.
 * No argument is checked, so any of them may be null, and equals, hashCode and toString handle
 * each null case.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Store;

abstract class $AutoValue_DeliveryFeeByLatLngWrapper extends DeliveryFeeByLatLngWrapper {

  private final DeliveryFee deliveryFee;

  private final Address address;

  private final Store store;

  $AutoValue_DeliveryFeeByLatLngWrapper(
      DeliveryFee deliveryFee,
      Address address,
      Store store) {
    this.deliveryFee = deliveryFee;
    this.address = address;
    this.store = store;
  }

  @Override
  public final DeliveryFee getDeliveryFee() {
    return deliveryFee;
  }

  @Override
  public final Address getAddress() {
    return address;
  }

  @Override
  public final Store getStore() {
    return store;
  }

  /**
   * The labels use snake_case, so deliveryFee prints as delivery_fee.
   */
  @Override
  public String toString() {
    return "DeliveryFeeByLatLngWrapper{"
        + "delivery_fee=" + deliveryFee + ", "
        + "address=" + address + ", "
        + "store=" + store
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Fields are compared in the order deliveryFee, address, store, reading the other object
    // through its getters; the && chain stops at the first mismatch.
    if (o instanceof DeliveryFeeByLatLngWrapper) {
      DeliveryFeeByLatLngWrapper that = (DeliveryFeeByLatLngWrapper) o;
      return ((this.deliveryFee == null) ? (that.getDeliveryFee() == null) : this.deliveryFee.equals(that.getDeliveryFee()))
           && ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
           && ((this.store == null) ? (that.getStore() == null) : this.store.equals(that.getStore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: all three fields null gives ((1 * 1000003) * 1000003) * 1000003 in int arithmetic,
    // since each XOR with 0 changes nothing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (deliveryFee == null) ? 0 : this.deliveryFee.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (store == null) ? 0 : this.store.hashCode();
    return h$;
  }

}
