/*
 * Immutable autocomplete response envelope with a required status, an optional message, and an
 * optional list of predictions. Equality and hashing use all three.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;

abstract class $AutoValue_AutoCompleteResponse extends AutoCompleteResponse {

  private final String status;
  private final String message;
  private final List<AutoCompletePrediction> predictions;

  $AutoValue_AutoCompleteResponse(
      String status,
      String message,
      List<AutoCompletePrediction> predictions) {
    // A null status fails at construction. equals and hashCode below call status methods directly
    // and rely on this.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.predictions = predictions;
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
  public final List<AutoCompletePrediction> getPredictions() {
    // Returns the stored list itself, so callers that modify it also change this value.
    return predictions;
  }

  @Override
  public String toString() {
    return "AutoCompleteResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "predictions=" + predictions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoCompleteResponse) {
      AutoCompleteResponse that = (AutoCompleteResponse) o;
      // Predictions compare as lists, equal only with the same elements in the same order. A null
      // list equals only a null list, not an empty one.
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.predictions == null) ? (that.getPredictions() == null) : this.predictions.equals(that.getPredictions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folded as h = (h * 1000003) ^ fieldHash for status, message and predictions, in that order.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (predictions == null) ? 0 : this.predictions.hashCode();
    return h;
  }

}
