/*
 * Holds a voucher-code reply: a required status, an optional message and an optional
 * VoucherWrapper payload. The three values are set once and used in the same order by equals,
 * hashCode and toString.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_VoucherCodeResponse extends VoucherCodeResponse {

  private final String status;

  private final String message;

  private final VoucherWrapper data;

  $AutoValue_VoucherCodeResponse(
      String status,
      String message,
      VoucherWrapper data) {
    // A missing status is refused; message and data may be null.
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
  public final VoucherWrapper getData() {
    return data;
  }

  @Override
  public String toString() {
    return "VoucherCodeResponse{"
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
    if (o instanceof VoucherCodeResponse) {
      VoucherCodeResponse that = (VoucherCodeResponse) o;
      // Any VoucherCodeResponse subclass can match, since the other side is read through getters;
      // the payload comparison relies on VoucherWrapper's equals.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running int is multiplied by 1000003 before each value's hash is XOR-ed in, with a null
    // value adding 0.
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
