/*
 * Immutable pair of an Address and a Store, either of which may be null, with equality and hashing
 * over both.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Store;

abstract class $AutoValue_AddressWrapper extends AddressWrapper {

  private final Address address;
  private final Store store;

  $AutoValue_AddressWrapper(
      Address address,
      Store store) {
    this.address = address;
    this.store = store;
  }

  @Override
  public final Address getAddress() {
    return address;
  }

  @Override
  public final Store getStore() {
    return store;
  }

  @Override
  public String toString() {
    return "AddressWrapper{"
        + "address=" + address + ", "
        + "store=" + store
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressWrapper) {
      AddressWrapper that = (AddressWrapper) o;
      // Both parts must be equal, address first; the store is compared only when the addresses
      // match.
      return ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
           && ((this.store == null) ? (that.getStore() == null) : this.store.equals(that.getStore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both parts null this gives 1000003 * 1000003 as a wrapped int, -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (store == null) ? 0 : this.store.hashCode();
    return h;
  }

}
