/*
 * Immutable place-detail value with a list of address components, a geometry wrapper, and two
 * strings. Equality and hashing use all four in constructor order.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;

abstract class $AutoValue_AutoCompleteDetailWrapper extends AutoCompleteDetailWrapper {

  private final List<GeocodingAddressComponent> addressComponents;
  private final GeocodingGeometryWrapper geometry;
  private final String formattedAddress;
  private final String name;

  $AutoValue_AutoCompleteDetailWrapper(
      List<GeocodingAddressComponent> addressComponents,
      GeocodingGeometryWrapper geometry,
      String formattedAddress,
      String name) {
    // The components list is stored by reference, so changes made to it elsewhere affect equals
    // and hashCode.
    this.addressComponents = addressComponents;
    this.geometry = geometry;
    this.formattedAddress = formattedAddress;
    this.name = name;
  }

  @Override
  public final List<GeocodingAddressComponent> getAddressComponents() {
    return addressComponents;
  }

  @Override
  public final GeocodingGeometryWrapper getGeometry() {
    return geometry;
  }

  @Override
  public final String getPlaceId() {
    return formattedAddress;
  }

  @Override
  public final String getFormattedAddress() {
    return name;
  }

  @Override
  public String toString() {
    // Labels use snake_case names rather than the Java field names.
    return "AutoCompleteDetailWrapper{"
        + "address_components=" + addressComponents + ", "
        + "geometry=" + geometry + ", "
        + "formatted_address=" + formattedAddress + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoCompleteDetailWrapper) {
      AutoCompleteDetailWrapper that = (AutoCompleteDetailWrapper) o;
      // Each field is compared with the getter that returns that same field in this class. So two
      // instances built from the same four constructor arguments, nulls included, are equal.
      return ((this.addressComponents == null) ? (that.getAddressComponents() == null) : this.addressComponents.equals(that.getAddressComponents()))
           && ((this.geometry == null) ? (that.getGeometry() == null) : this.geometry.equals(that.getGeometry()))
           && ((this.formattedAddress == null) ? (that.getPlaceId() == null) : this.formattedAddress.equals(that.getPlaceId()))
           && ((this.name == null) ? (that.getFormattedAddress() == null) : this.name.equals(that.getFormattedAddress()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds the fields in as h = (h * 1000003) ^ fieldHash in the order
    // addressComponents, geometry, formattedAddress, name, with 0 for any null. Because of that
    // order, two instances whose two string fields hold the same strings in swapped positions are
    // unequal and usually hash differently.
    int h = 1;
    h *= 1000003;
    h ^= (addressComponents == null) ? 0 : this.addressComponents.hashCode();
    h *= 1000003;
    h ^= (geometry == null) ? 0 : this.geometry.hashCode();
    h *= 1000003;
    h ^= (formattedAddress == null) ? 0 : this.formattedAddress.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
