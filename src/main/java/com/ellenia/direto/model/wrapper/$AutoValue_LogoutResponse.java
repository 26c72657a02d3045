/*
 * Holds a logout reply with only a status and a message and no data payload. The constructor
 * throws NullPointerException on a null status, so equals calls status.equals directly and
 * compares message with a null check. hashCode mixes status and then message with the multiplier
 * 1000003, where a null message counts as 0.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_LogoutResponse extends LogoutResponse {

  private final String status;

  private final String message;

  $AutoValue_LogoutResponse(
      String status,
      String message) {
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
    return "LogoutResponse{"
        + "status=" + status + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogoutResponse) {
      LogoutResponse that = (LogoutResponse) o;
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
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
    return h$;
  }

}
