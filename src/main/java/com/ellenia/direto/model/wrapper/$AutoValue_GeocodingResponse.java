/*
 * Immutable, value-compared result holding an optional message, an optional list of
 * GeocodingAddressWrapper entries and an optional status. Unlike the response holders with a
 * required status, nothing here is checked, so equals and hashCode guard every field, status
 * included.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;

abstract class $AutoValue_GeocodingResponse extends GeocodingResponse {

  private final String message;

  private final List<GeocodingAddressWrapper> results;

  private final String status;

  $AutoValue_GeocodingResponse(
      String message,
      List<GeocodingAddressWrapper> results,
      String status) {
    this.message = message;
    // The results list is stored as passed, with no copy, so changes made through the caller's
    // reference show up in getResults.
    this.results = results;
    this.status = status;
  }

  @Override
  public final String getMessage() {
    return message;
  }

  @Override
  public final List<GeocodingAddressWrapper> getResults() {
    return results;
  }

  @Override
  public final String getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "GeocodingResponse{"
        + "message=" + message + ", "
        + "results=" + results + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeocodingResponse) {
      GeocodingResponse that = (GeocodingResponse) o;
      return ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.results == null) ? (that.getResults() == null) : this.results.equals(that.getResults()))
           && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order is message, results, status, matching the constructor; all three null yield
    // 1000003 multiplied by 1000003 twice in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (results == null) ? 0 : this.results.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    return h$;
  }

}
