/*
 * Immutable response holder with a required status, an optional message and an optional
 * DeliveryFeesList payload exposed as getData. All three fields take part in equals, hashCode and
 * toString.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_DeliveryFeesResponse extends DeliveryFeesResponse {

  private final String status;

  private final String message;

  private final DeliveryFeesList data;

  $AutoValue_DeliveryFeesResponse(
      String status,
      String message,
      DeliveryFeesList data) {
    // A null status stops construction with a NullPointerException whose message is Null status.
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
  public final DeliveryFeesList getData() {
    return data;
  }

  @Override
  public String toString() {
    // Output shape is DeliveryFeesResponse{status=..., message=..., data=...}, with absent fields
    // printed as null.
    return "DeliveryFeesResponse{"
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
    // Because status is never null here, it is compared with equals directly, while message and
    // data go through the null-aware ternaries.
    if (o instanceof DeliveryFeesResponse) {
      DeliveryFeesResponse that = (DeliveryFeesResponse) o;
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
