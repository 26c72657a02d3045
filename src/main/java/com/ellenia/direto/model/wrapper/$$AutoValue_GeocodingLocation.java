/*
 * Immutable latitude/longitude pair kept as strings, with field-by-field equality and hashing that
 * allow either field to be null.
 */
package com.ellenia.direto.model.wrapper;

abstract class $$AutoValue_GeocodingLocation extends GeocodingLocation {

  /**
   * Stored exactly as passed; nothing parses these values or checks their range.
   */
  final String lat;
  final String lng;

  $$AutoValue_GeocodingLocation(
      String lat,
      String lng) {
    this.lat = lat;
    this.lng = lng;
  }

  @Override
  public final String getLatitude() {
    return lat;
  }

  @Override
  public final String getLongitude() {
    return lng;
  }

  @Override
  public String toString() {
    return "GeocodingLocation{"
        + "lat=" + lat + ", "
        + "lng=" + lng
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeocodingLocation) {
      GeocodingLocation that = (GeocodingLocation) o;
      // Both fields must match. A null field matches only a null getter result, and text is
      // compared as strings, so "1.0" and "1.00" differ.
      return ((this.lat == null) ? (that.getLatitude() == null) : this.lat.equals(that.getLatitude()))
           && ((this.lng == null) ? (that.getLongitude() == null) : this.lng.equals(that.getLongitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1000003 * 1000003 truncated to int, which is -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (lat == null) ? 0 : this.lat.hashCode();
    h *= 1000003;
    h ^= (lng == null) ? 0 : this.lng.hashCode();
    return h;
  }

}
