/*
 * Immutable response envelope with a required status and optional message, AddressWrapper data and
 * code. Equality and hashing cover all four fields.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_AddressResponse extends AddressResponse {

  private final String status;
  private final String message;
  private final AddressWrapper data;
  private final String code;

  $AutoValue_AddressResponse(
      String status,
      String message,
      AddressWrapper data,
      String code) {
    // Status must be non-null; a null status fails here with "Null status". equals and hashCode
    // later call status.equals and status.hashCode without a null check, relying on this rule.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.data = data;
    this.code = code;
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
  public final AddressWrapper getData() {
    return data;
  }

  @Override
  public final String getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "AddressResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "data=" + data + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressResponse) {
      AddressResponse that = (AddressResponse) o;
      // Matches any AddressResponse through its getters. Status is compared directly, and each of
      // the three optional fields treats null as equal only to null.
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null field, so field
    // order affects the result. Ints wrap on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    return h;
  }

}
