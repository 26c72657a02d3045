/*
 * Holds a sign-up reply as four immutable values: a required status plus an optional message,
 * LoginWrapper data and code, each exposed through a SignUpResponse accessor. The code field is
 * returned by getErrorCode, and equals reads the other side through that same accessor, so
 * matching follows accessor names rather than field names. All four values feed both equals and
 * hashCode in the same order.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_SignUpResponse extends SignUpResponse {

  private final String status;

  private final String message;

  private final LoginWrapper data;

  private final String code;

  $AutoValue_SignUpResponse(
      String status,
      String message,
      LoginWrapper data,
      String code) {
    // Only status is checked; message, data and code may be null and are stored exactly as passed.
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
  public final LoginWrapper getData() {
    return data;
  }

  @Override
  public final String getErrorCode() {
    return code;
  }

  @Override
  public String toString() {
    return "SignUpResponse{"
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
    if (o instanceof SignUpResponse) {
      SignUpResponse that = (SignUpResponse) o;
      // The match works through the other object's getters, so any SignUpResponse subclass can be
      // equal to this one when all four values agree.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
          && ((this.code == null) ? (that.getErrorCode() == null) : this.code.equals(that.getErrorCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running int starts at 1 and, for each field, is multiplied by 1000003 and XOR-ed with
    // that field's hash, where null counts as 0. The products overflow and simply wrap around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    return h$;
  }

}
