/*
 * Immutable value holding one GeocodingLocation, which may be null, with equality and hashing
 * based only on that location.
 */
package com.ellenia.direto.model.wrapper;

abstract class $$AutoValue_GeocodingGeometryWrapper extends GeocodingGeometryWrapper {

  final GeocodingLocation location;

  $$AutoValue_GeocodingGeometryWrapper(
      GeocodingLocation location) {
    this.location = location;
  }

  @Override
  public final GeocodingLocation getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "GeocodingGeometryWrapper{"
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeocodingGeometryWrapper) {
      GeocodingGeometryWrapper that = (GeocodingGeometryWrapper) o;
      // Compares through getLocation, so any GeocodingGeometryWrapper with an equal location
      // matches, not just this class.
      return (this.location == null) ? (that.getLocation() == null) : this.location.equals(that.getLocation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives 1000003 ^ location.hashCode(); a null location yields exactly 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (location == null) ? 0 : this.location.hashCode();
    return h;
  }

}
