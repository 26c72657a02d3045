/*
 * Immutable holder for a total count and a list of addresses, compared and hashed on both values.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;

import java.util.List;

abstract class $AutoValue_AddressesListWrapper extends AddressesListWrapper {

  /**
   * Kept apart from the list; nothing checks that it matches addresses.size().
   */
  private final Integer total;
  private final List<Address> addresses;

  $AutoValue_AddressesListWrapper(
      Integer total,
      List<Address> addresses) {
    this.total = total;
    // The list reference is stored as given, so later changes to that list show up in
    // getAddresses, equals and hashCode.
    this.addresses = addresses;
  }

  @Override
  public final Integer getTotal() {
    return total;
  }

  @Override
  public final List<Address> getAddresses() {
    return addresses;
  }

  @Override
  public String toString() {
    return "AddressesListWrapper{"
        + "total=" + total + ", "
        + "addresses=" + addresses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressesListWrapper) {
      AddressesListWrapper that = (AddressesListWrapper) o;
      // Integer.equals compares by value; List.equals compares the elements in order.
      return ((this.total == null) ? (that.getTotal() == null) : this.total.equals(that.getTotal()))
           && ((this.addresses == null) ? (that.getAddresses() == null) : this.addresses.equals(that.getAddresses()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (total == null) ? 0 : this.total.hashCode();
    h *= 1000003;
    h ^= (addresses == null) ? 0 : this.addresses.hashCode();
    return h;
  }

}
