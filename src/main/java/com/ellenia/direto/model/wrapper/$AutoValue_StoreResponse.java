/*
 * Holds a store reply: a required status, an optional message and an optional Store. The Store is
 * kept in a field named data but returned by getStore, and equals reads the other object's
 * getStore, while toString labels the value "data=". Status, message and store all take part in
 * equality and hashing.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Store;

abstract class $AutoValue_StoreResponse extends StoreResponse {

  private final String status;

  private final String message;

  private final Store data;

  $AutoValue_StoreResponse(
      String status,
      String message,
      Store data) {
    // status is the only argument rejected when null; a missing store is allowed and stays null.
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
  public final Store getStore() {
    return data;
  }

  @Override
  public String toString() {
    return "StoreResponse{"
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
    if (o instanceof StoreResponse) {
      StoreResponse that = (StoreResponse) o;
      // The store comparison relies on Store's own equals, so its notion of equality decides
      // whether two replies match.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getStore() == null) : this.data.equals(that.getStore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    // A null store contributes 0 after the last multiply by 1000003.
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
