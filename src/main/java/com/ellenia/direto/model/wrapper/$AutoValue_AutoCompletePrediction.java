/*
 * Immutable autocomplete suggestion with a description, place id, reference, and a list of type
 * strings. Any of them may be null, and all four take part in equality and hashing.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;

abstract class $AutoValue_AutoCompletePrediction extends AutoCompletePrediction {

  private final String description;
  private final String placeId;
  private final String reference;
  /**
   * The list reference is kept as given, not copied, so outside changes to it change this value's
   * equality and hash.
   */
  private final List<String> types;

  $AutoValue_AutoCompletePrediction(
      String description,
      String placeId,
      String reference,
      List<String> types) {
    this.description = description;
    this.placeId = placeId;
    this.reference = reference;
    this.types = types;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final String getPlaceId() {
    return placeId;
  }

  @Override
  public final String getReference() {
    return reference;
  }

  @Override
  public final List<String> getTypes() {
    return types;
  }

  @Override
  public String toString() {
    // place_id is labelled in snake_case, while the other labels match their field names.
    return "AutoCompletePrediction{"
        + "description=" + description + ", "
        + "place_id=" + placeId + ", "
        + "reference=" + reference + ", "
        + "types=" + types
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoCompletePrediction) {
      AutoCompletePrediction that = (AutoCompletePrediction) o;
      // All four values must match through the other object's getters, and the list comparison is
      // element by element in order.
      return ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.placeId == null) ? (that.getPlaceId() == null) : this.placeId.equals(that.getPlaceId()))
           && ((this.reference == null) ? (that.getReference() == null) : this.reference.equals(that.getReference()))
           && ((this.types == null) ? (that.getTypes() == null) : this.types.equals(that.getTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of h = (h * 1000003) ^ fieldHash, skipping to 0 for nulls. With every field null
    // the result depends only on the multipliers.
    int h = 1;
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (placeId == null) ? 0 : this.placeId.hashCode();
    h *= 1000003;
    h ^= (reference == null) ? 0 : this.reference.hashCode();
    h *= 1000003;
    h ^= (types == null) ? 0 : this.types.hashCode();
    return h;
  }

}
