/*
 * Immutable wrapper around one possibly null Brand, with equality and hashing based only on it.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Brand;

abstract class $AutoValue_BrandWrapper extends BrandWrapper {

  private final Brand brand;

  $AutoValue_BrandWrapper(
      Brand brand) {
    this.brand = brand;
  }

  @Override
  public final Brand getBrand() {
    return brand;
  }

  @Override
  public String toString() {
    return "BrandWrapper{"
        + "brand=" + brand
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandWrapper) {
      BrandWrapper that = (BrandWrapper) o;
      // Compares through getBrand, so any BrandWrapper holding an equal brand matches.
      return (this.brand == null) ? (that.getBrand() == null) : this.brand.equals(that.getBrand());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives 1000003 ^ brand.hashCode(), or 1000003 when brand is null.
    int h = 1;
    h *= 1000003;
    h ^= (brand == null) ? 0 : this.brand.hashCode();
    return h;
  }

}
