/*
 * Holds the smallest reply shape: a required status and an optional message, immutable after
 * construction. The two values drive equals, hashCode and toString in the same order.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_SimplestResponse extends SimplestResponse {

  private final String status;

  private final String message;

  $AutoValue_SimplestResponse(
      String status,
      String message) {
    // Failing here on a null status keeps the later status.equals and status.hashCode calls from
    // throwing.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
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
  public String toString() {
    return "SimplestResponse{"
        + "status=" + status + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimplestResponse) {
      SimplestResponse that = (SimplestResponse) o;
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a status hash s and a null message, the result is ((1 * 1000003) ^ s) * 1000003, since
    // XOR-ing 0 leaves the value unchanged.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    return h$;
  }

}
