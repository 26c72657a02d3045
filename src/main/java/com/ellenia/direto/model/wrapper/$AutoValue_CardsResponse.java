/*
 * Immutable response holder pairing a required status with an optional message and an optional
 * CardsList payload returned by getCardsList. Equality and hashing cover all three fields, so two
 * responses differing only in message are unequal.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_CardsResponse extends CardsResponse {

  private final String status;

  private final String message;

  private final CardsList data;

  $AutoValue_CardsResponse(
      String status,
      String message,
      CardsList data) {
    // A null status is refused here so that equals and hashCode can call status.equals and
    // status.hashCode unguarded.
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
  public final CardsList getCardsList() {
    return data;
  }

  @Override
  public String toString() {
    return "CardsResponse{"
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
    // Comparison goes through the CardsResponse getters, so any CardsResponse implementation with
    // matching values counts as equal.
    if (o instanceof CardsResponse) {
      CardsResponse that = (CardsResponse) o;
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getCardsList() == null) : this.data.equals(that.getCardsList()));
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
