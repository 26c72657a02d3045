/*
 * Holds an order-submission reply: a required status, an optional message, an optional code string
 * and an optional SubmitOrderWrapper. The code field is returned by getOrderId, equals compares it
 * against the other object's getOrderId, and toString prints it as "code=". Fields are hashed and
 * compared in constructor order: status, message, code, data.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_SubmitOrderResponse extends SubmitOrderResponse {

  private final String status;

  private final String message;

  private final String code;

  private final SubmitOrderWrapper data;

  /**
   * message and code are both String and sit next to each other, so passing them in swapped order
   * compiles without complaint and yields a reply whose getOrderId returns the message text.
   */
  $AutoValue_SubmitOrderResponse(
      String status,
      String message,
      String code,
      SubmitOrderWrapper data) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.code = code;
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
  public final String getOrderId() {
    return code;
  }

  @Override
  public final SubmitOrderWrapper getData() {
    return data;
  }

  @Override
  public String toString() {
    return "SubmitOrderResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "code=" + code + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmitOrderResponse) {
      SubmitOrderResponse that = (SubmitOrderResponse) o;
      // status can be compared without a null check because of the constructor's guard; the other
      // three are matched null-to-null or by equals.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.code == null) ? (that.getOrderId() == null) : this.code.equals(that.getOrderId()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the four values is multiplied into the running int by 1000003 and XOR-ed in, with
    // null as 0; reordering these steps would change every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
