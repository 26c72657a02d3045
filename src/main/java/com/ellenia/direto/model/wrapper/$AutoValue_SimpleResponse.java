/*
 * Holds a reply whose payload is an untyped Object alongside a required status and an optional
 * message, all immutable once built. Because data is declared as Object, equals and hashCode defer
 * to whatever runtime type the payload has, so two replies match only if that type's own equals
 * says their payloads are equal.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_SimpleResponse extends SimpleResponse {

  private final String status;

  private final String message;

  private final Object data;

  $AutoValue_SimpleResponse(
      String status,
      String message,
      Object data) {
    // The constructor enforces a non-null status; a null message or data is accepted and kept.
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
  public final Object getData() {
    return data;
  }

  @Override
  public String toString() {
    return "SimpleResponse{"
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
    if (o instanceof SimpleResponse) {
      SimpleResponse that = (SimpleResponse) o;
      // status is compared directly because the constructor guarantees it is non-null, while
      // message and data match when both are null or when equals holds.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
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
    // A null payload contributes 0 after the final multiply, so a reply without data differs in
    // hash from one with data only through that last XOR.
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
