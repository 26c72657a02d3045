/*
 * Immutable response holder combining a required status, an optional message and an optional
 * CustomPage payload, compared and hashed by value across all three.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.CustomPage;

abstract class $AutoValue_CustomPageResponse extends CustomPageResponse {

  private final String status;

  private final String message;

  private final CustomPage data;

  $AutoValue_CustomPageResponse(
      String status,
      String message,
      CustomPage data) {
    // Rejecting a null status up front is what lets equals call this.status.equals without a
    // guard.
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
  public final CustomPage getCustomPage() {
    return data;
  }

  @Override
  public String toString() {
    return "CustomPageResponse{"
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
    // Any CustomPageResponse, not only this class, can be equal; values are read through its
    // getters, and a null message or page matches only a null one.
    if (o instanceof CustomPageResponse) {
      CustomPageResponse that = (CustomPageResponse) o;
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getCustomPage() == null) : this.data.equals(that.getCustomPage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The nullable fields contribute 0 when absent, so with message and data null the last two
    // steps only multiply.
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
