/*
 * Immutable response envelope with a required status, an optional message, and optional
 * AddressesListWrapper data. Equality and hashing use all three.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_AddressesResponse extends AddressesResponse {

  private final String status;
  private final String message;
  private final AddressesListWrapper data;

  $AutoValue_AddressesResponse(
      String status,
      String message,
      AddressesListWrapper data) {
    // A null status is rejected here. equals and hashCode below dereference status directly and
    // depend on this check.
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
  public final AddressesListWrapper getData() {
    return data;
  }

  @Override
  public String toString() {
    return "AddressesResponse{"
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
    if (o instanceof AddressesResponse) {
      AddressesResponse that = (AddressesResponse) o;
      // Matches any AddressesResponse through its getters. Message and data count as equal when
      // both sides are null.
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of h = (h * 1000003) ^ fieldHash, with 0 for a null message or data.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    return h;
  }

}
