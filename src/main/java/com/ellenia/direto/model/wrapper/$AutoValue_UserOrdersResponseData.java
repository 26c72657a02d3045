/*
 * Holds the list of orders for a user; the list may be null and is stored and returned as the same
 * reference. Equality and hashing rest entirely on that list.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;

import java.util.List;

abstract class $AutoValue_UserOrdersResponseData extends UserOrdersResponseData {

  private final List<Order> orders;

  $AutoValue_UserOrdersResponseData(
      List<Order> orders) {
    // No copy is made, so changes to the caller's list are visible here and shift equals and
    // hashCode results.
    this.orders = orders;
  }

  @Override
  public final List<Order> getOrders() {
    return orders;
  }

  @Override
  public String toString() {
    return "UserOrdersResponseData{"
        + "orders=" + orders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserOrdersResponseData) {
      UserOrdersResponseData that = (UserOrdersResponseData) o;
      return (this.orders == null) ? (that.getOrders() == null) : this.orders.equals(that.getOrders());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null list gives 1 * 1000003 ^ 0 = 1000003, while an empty list has hashCode 1 and gives
    // 1000003 ^ 1 = 1000002, so null and empty are kept apart.
    h$ ^= (orders == null) ? 0 : this.orders.hashCode();
    return h$;
  }

}
