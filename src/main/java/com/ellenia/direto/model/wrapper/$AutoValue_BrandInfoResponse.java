/*
 * Immutable brand-info response envelope with a required status, an optional message, and an
 * optional BrandWrapper stored as data. Equality and hashing use all three.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_BrandInfoResponse extends BrandInfoResponse {

  private final String status;
  private final String message;
  private final BrandWrapper data;

  $AutoValue_BrandInfoResponse(
      String status,
      String message,
      BrandWrapper data) {
    // Status is required; equals and hashCode call status.equals and status.hashCode without a
    // null guard.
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

  /**
   * The data field is exposed under the getBrandWrapper name, and equals compares data against
   * this getter on the other object.
   */
  @Override
  public final BrandWrapper getBrandWrapper() {
    return data;
  }

  @Override
  public String toString() {
    return "BrandInfoResponse{"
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
    if (o instanceof BrandInfoResponse) {
      BrandInfoResponse that = (BrandInfoResponse) o;
      // Status must match exactly; message and brand wrapper treat null as equal only to null.
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getBrandWrapper() == null) : this.data.equals(that.getBrandWrapper()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    return h;
  }

}
