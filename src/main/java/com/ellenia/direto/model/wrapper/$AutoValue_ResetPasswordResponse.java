/*
 * Holds a password-reset reply as an immutable pair: a required status and an optional message,
 * both returned unchanged by the ResetPasswordResponse accessors. Both fields feed equals and
 * hashCode, so two replies match only when their statuses are equal and their messages are equal
 * or both null.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_ResetPasswordResponse extends ResetPasswordResponse {

  private final String status;

  private final String message;

  $AutoValue_ResetPasswordResponse(
      String status,
      String message) {
    // A null status is rejected here, which is what lets equals and hashCode call methods on
    // status without guarding against null.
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
    return "ResetPasswordResponse{"
        + "status=" + status + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResetPasswordResponse) {
      ResetPasswordResponse that = (ResetPasswordResponse) o;
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing the field's
    // hash, so swapping two field values changes the result.
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    return h$;
  }

}
