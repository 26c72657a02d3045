/*
 * Immutable holder for a response made of a required status string, an optional message and an
 * optional BusinessHoursList payload, compared by value. The constructor rejects a null status,
 * and equals and hashCode rely on that by calling status methods without a null check while
 * treating message and data as nullable.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_BusinessHoursResponse extends BusinessHoursResponse {

  private final String status;

  private final String message;

  private final BusinessHoursList data;

  $AutoValue_BusinessHoursResponse(
      String status,
      String message,
      BusinessHoursList data) {
    // Failing here keeps every instance's status present, since equals and hashCode call
    // status.equals and status.hashCode directly.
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
  public final BusinessHoursList getBusinessHoursList() {
    return data;
  }

  @Override
  public String toString() {
    return "BusinessHoursResponse{"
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
    if (o instanceof BusinessHoursResponse) {
      BusinessHoursResponse that = (BusinessHoursResponse) o;
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getBusinessHoursList() == null) : this.data.equals(that.getBusinessHoursList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in its
    // hash, with null counted as 0, so field order matters.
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
