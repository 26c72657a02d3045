/*
 * Immutable, value-compared record of one address part: a long name, a short name and a list of
 * type strings, none of them required. Equality compares all three with null-aware checks, and
 * hashCode mixes them in the same order so equal instances hash alike.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;

abstract class $AutoValue_GeocodingAddressComponent extends GeocodingAddressComponent {

  private final String longName;

  private final String shortName;

  private final List<String> types;

  /**
   * No argument is validated, so a component built from partial data simply keeps its nulls.
   */
  $AutoValue_GeocodingAddressComponent(
      String longName,
      String shortName,
      List<String> types) {
    this.longName = longName;
    this.shortName = shortName;
    this.types = types;
  }

  @Override
  public final String getLongName() {
    return longName;
  }

  @Override
  public final String getShortName() {
    return shortName;
  }

  @Override
  public final List<String> getTypes() {
    return types;
  }

  @Override
  public String toString() {
    // Labels are written in snake_case, such as long_name and short_name, rather than the field
    // names.
    return "GeocodingAddressComponent{"
        + "long_name=" + longName + ", "
        + "short_name=" + shortName + ", "
        + "types=" + types
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeocodingAddressComponent) {
      GeocodingAddressComponent that = (GeocodingAddressComponent) o;
      return ((this.longName == null) ? (that.getLongName() == null) : this.longName.equals(that.getLongName()))
           && ((this.shortName == null) ? (that.getShortName() == null) : this.shortName.equals(that.getShortName()))
           && ((this.types == null) ? (that.getTypes() == null) : this.types.equals(that.getTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order is longName, shortName, types; because each step multiplies before XOR-ing, swapping
    // the two names generally changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (longName == null) ? 0 : this.longName.hashCode();
    h$ *= 1000003;
    h$ ^= (shortName == null) ? 0 : this.shortName.hashCode();
    h$ *= 1000003;
    h$ ^= (types == null) ? 0 : this.types.hashCode();
    return h$;
  }

}
