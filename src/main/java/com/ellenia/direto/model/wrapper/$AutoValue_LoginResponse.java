/*
 * Holds a login reply in final fields: status, message, a LoginWrapper payload and a token. Only
 * status is required, and a null status makes the constructor throw NullPointerException. The
 * other three fields may be null and are compared with null checks. equals takes any LoginResponse
 * and checks all four fields through its getters, and hashCode mixes the same four, so the two
 * stay consistent.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_LoginResponse extends LoginResponse {

  private final String status;

  private final String message;

  private final LoginWrapper data;

  private final String token;

  $AutoValue_LoginResponse(
      String status,
      String message,
      LoginWrapper data,
      String token) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.data = data;
    // This token is stored beside data, which has its own getToken. Both are kept exactly as
    // given, and neither is derived from or checked against the other.
    this.token = token;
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
  public final LoginWrapper getData() {
    return data;
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public String toString() {
    return "LoginResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "data=" + data + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
          && ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()));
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
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : this.token.hashCode();
    return h$;
  }

}
