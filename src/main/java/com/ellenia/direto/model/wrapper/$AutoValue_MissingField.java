/*
 * An immutable holder of the name of one missing field; the name may be null and is the only input
 * to equals, hashCode and toString.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_MissingField extends MissingField {

  private final String name;

  $AutoValue_MissingField(
      String name) {
    this.name = name;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "MissingField{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MissingField) {
      MissingField that = (MissingField) o;
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null name hashes as 0, which leaves 1000003 as the result.
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    return h$;
  }

}
