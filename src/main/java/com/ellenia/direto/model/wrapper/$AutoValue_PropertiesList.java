/*
 * An immutable holder of a list of properties, stored as passed without copying; equality, hash
 * and text form all come from that one list.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Property;
import java.util.List;

abstract class $AutoValue_PropertiesList extends PropertiesList {

  private final List<Property> properties;

  $AutoValue_PropertiesList(
      List<Property> properties) {
    this.properties = properties;
  }

  @Override
  public final List<Property> getProperties() {
    return properties;
  }

  @Override
  public String toString() {
    return "PropertiesList{"
        + "properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PropertiesList) {
      PropertiesList that = (PropertiesList) o;
      // Two holders are equal when their lists hold equal properties in the same order, or when
      // both lists are null.
      return ((this.properties == null) ? (that.getProperties() == null) : this.properties.equals(that.getProperties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // List.hashCode depends on the order of the elements as well as on their content.
    h$ ^= (properties == null) ? 0 : this.properties.hashCode();
    return h$;
  }

}
