/*
 * An immutable reply to a payment-methods request, made of a required status, an optional message
 * and an optional PaymentMethodsList as data. A null status is rejected at construction, which is
 * why equals and hashCode use it without checks. The other two fields follow the null-matches-null
 * rule and hash as 0 when null.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_PaymentMethodsResponse extends PaymentMethodsResponse {

  private final String status;

  private final String message;

  private final PaymentMethodsList data;

  $AutoValue_PaymentMethodsResponse(
      String status,
      String message,
      PaymentMethodsList data) {
    // The status is checked first, so a reply without one never becomes an instance.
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
  public final PaymentMethodsList getData() {
    return data;
  }

  @Override
  public String toString() {
    return "PaymentMethodsResponse{"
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
    if (o instanceof PaymentMethodsResponse) {
      PaymentMethodsResponse that = (PaymentMethodsResponse) o;
      // Since the status is never null, the comparison fails at once when the other reply has a
      // different status, whatever its message and data hold.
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
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
