/*
 * Holds a single Store reference with no required field, so an instance with a null store is
 * valid. equals and hashCode look only at that one value.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Store;

abstract class $AutoValue_StoreWrapper extends StoreWrapper {

  private final Store store;

  $AutoValue_StoreWrapper(
      Store store) {
    this.store = store;
  }

  @Override
  public final Store getStore() {
    return store;
  }

  @Override
  public String toString() {
    return "StoreWrapper{"
        + "store=" + store
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreWrapper) {
      StoreWrapper that = (StoreWrapper) o;
      // Two wrappers match when both stores are null or Store's equals holds between them.
      return (this.store == null) ? (that.getStore() == null) : this.store.equals(that.getStore());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With a null store the result is 1 * 1000003 ^ 0 = 1000003, so every empty wrapper hashes to
    // 1000003.
    h$ ^= (store == null) ? 0 : this.store.hashCode();
    return h$;
  }

}
