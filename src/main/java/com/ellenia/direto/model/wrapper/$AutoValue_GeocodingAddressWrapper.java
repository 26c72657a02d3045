/*
 * Immutable, value-compared record for one result entry: a formatted address string, a list of
 * GeocodingAddressComponent parts, a GeocodingGeometryWrapper, a place id and a list of type
 * strings. Every field is optional, and the component and geometry values are nested objects whose
 * own equals and hashCode are used here. equals, hashCode and toString all walk the five fields in
 * declaration order.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;

abstract class $AutoValue_GeocodingAddressWrapper extends GeocodingAddressWrapper {

  private final String formattedAddress;

  private final List<GeocodingAddressComponent> addressComponents;

  private final GeocodingGeometryWrapper geometry;

  private final String placeId;

  /**
   * Held as types but returned by getPlaceTypes; equals reads the other object's getPlaceTypes
   * when comparing it.
   */
  private final List<String> types;

  $AutoValue_GeocodingAddressWrapper(
      String formattedAddress,
      List<GeocodingAddressComponent> addressComponents,
      GeocodingGeometryWrapper geometry,
      String placeId,
      List<String> types) {
    this.formattedAddress = formattedAddress;
    this.addressComponents = addressComponents;
    this.geometry = geometry;
    this.placeId = placeId;
    this.types = types;
  }

  @Override
  public final String getFormattedAddress() {
    return formattedAddress;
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
    return placeId;
  }

  @Override
  public final List<String> getPlaceTypes() {
    return types;
  }

  @Override
  public String toString() {
    // Labels follow snake_case, such as formatted_address and place_id.
    return "GeocodingAddressWrapper{"
        + "formatted_address=" + formattedAddress + ", "
        + "address_components=" + addressComponents + ", "
        + "geometry=" + geometry + ", "
        + "place_id=" + placeId + ", "
        + "types=" + types
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeocodingAddressWrapper) {
      GeocodingAddressWrapper that = (GeocodingAddressWrapper) o;
      // Comparing addressComponents and geometry delegates to the nested objects' equals, so two
      // wrappers match only if every component matches in list order.
      return ((this.formattedAddress == null) ? (that.getFormattedAddress() == null) : this.formattedAddress.equals(that.getFormattedAddress()))
           && ((this.addressComponents == null) ? (that.getAddressComponents() == null) : this.addressComponents.equals(that.getAddressComponents()))
           && ((this.geometry == null) ? (that.getGeometry() == null) : this.geometry.equals(that.getGeometry()))
           && ((this.placeId == null) ? (that.getPlaceId() == null) : this.placeId.equals(that.getPlaceId()))
           && ((this.types == null) ? (that.getPlaceTypes() == null) : this.types.equals(that.getPlaceTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-then-XOR rounds, one per field; a null field contributes 0 and leaves just the
    // multiplication for that round.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (formattedAddress == null) ? 0 : this.formattedAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (addressComponents == null) ? 0 : this.addressComponents.hashCode();
    h$ *= 1000003;
    h$ ^= (geometry == null) ? 0 : this.geometry.hashCode();
    h$ *= 1000003;
    h$ ^= (placeId == null) ? 0 : this.placeId.hashCode();
    h$ *= 1000003;
    h$ ^= (types == null) ? 0 : this.types.hashCode();
    return h$;
  }

}
