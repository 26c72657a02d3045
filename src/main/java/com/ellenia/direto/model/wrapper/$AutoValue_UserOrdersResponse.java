/*
 * Holds a user-orders reply: a required status, an optional message and an optional
 * UserOrdersResponseData that carries the order list. The three values are fixed at construction
 * and drive equals, hashCode and toString in the same order.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_UserOrdersResponse extends UserOrdersResponse {

  private final String status;

  private final String message;

  private final UserOrdersResponseData data;

  $AutoValue_UserOrdersResponse(
      String status,
      String message,
      UserOrdersResponseData data) {
    // status is rejected when null so later status.equals and status.hashCode calls cannot throw.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.data = data;
  }

  @Override
  public final String getStatus() {
    return status;
  }

  @Override
  public final String getMessage() {
    return message;
  }

  @Override
  public final UserOrdersResponseData getData() {
    return data;
  }

  @Override
  public String toString() {
    return "UserOrdersResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserOrdersResponse) {
      UserOrdersResponse that = (UserOrdersResponse) o;
      // The payload match delegates to UserOrdersResponseData's equals, which in turn compares the
      // order lists.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each value is multiplied in by 1000003 and XOR-ed, null counting as 0, so the hash depends
    // on the position of each field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
