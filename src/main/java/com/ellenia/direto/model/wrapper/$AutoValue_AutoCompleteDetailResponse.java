/*
 * Immutable response envelope with a required status, optional message, and an optional
 * AutoCompleteDetailWrapper held in a field named result. Equality and hashing use all three.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_AutoCompleteDetailResponse extends AutoCompleteDetailResponse {

  private final String status;
  private final String message;
  private final AutoCompleteDetailWrapper result;

  $AutoValue_AutoCompleteDetailResponse(
      String status,
      String message,
      AutoCompleteDetailWrapper result) {
    // Status is the one required value; equals and hashCode call its methods without guarding for
    // null.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.result = result;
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
   * Exposes the result field under the getData name. equals compares result against this getter on
   * the other object.
   */
  @Override
  public final AutoCompleteDetailWrapper getData() {
    return result;
  }

  @Override
  public String toString() {
    // The label is the field name "result", not the getter name.
    return "AutoCompleteDetailResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoCompleteDetailResponse) {
      AutoCompleteDetailResponse that = (AutoCompleteDetailResponse) o;
      // Status must match exactly, while message and result treat null as equal only to null.
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.result == null) ? (that.getData() == null) : this.result.equals(that.getData()));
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
    h ^= (result == null) ? 0 : this.result.hashCode();
    return h;
  }

}
