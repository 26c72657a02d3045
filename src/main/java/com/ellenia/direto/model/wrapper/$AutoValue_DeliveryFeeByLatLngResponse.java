/*
 * Immutable response holder with a required status, an optional message, an optional
 * DeliveryFeeByLatLngWrapper payload and an optional code string. All four fields take part in
 * equality, hashing and toString, in declaration order.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_DeliveryFeeByLatLngResponse extends DeliveryFeeByLatLngResponse {

  private final String status;

  private final String message;

  private final DeliveryFeeByLatLngWrapper data;

  /**
   * Optional code string returned by getErrorCode and printed as code= in toString.
   */
  private final String code;

  $AutoValue_DeliveryFeeByLatLngResponse(
      String status,
      String message,
      DeliveryFeeByLatLngWrapper data,
      String code) {
    // Only status is mandatory; the other three arguments are stored as given, nulls included.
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
  public final DeliveryFeeByLatLngWrapper getData() {
    return data;
  }

  @Override
  public final String getErrorCode() {
    return code;
  }

  @Override
  public String toString() {
    return "DeliveryFeeByLatLngResponse{"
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
    if (o instanceof DeliveryFeeByLatLngResponse) {
      DeliveryFeeByLatLngResponse that = (DeliveryFeeByLatLngResponse) o;
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
           && ((this.code == null) ? (that.getErrorCode() == null) : this.code.equals(that.getErrorCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four fields give four multiply-then-XOR rounds; a null message, data or code XORs in 0 and
    // so leaves only the multiplication for its round.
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
