/*
 * Immutable, value-compared pair of an optional FeaturedItems entry and a required list of
 * Category objects. Unlike CardsList and DeliveryFeesList, the list here must be non-null, which
 * the constructor enforces.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Category;
import com.ellenia.direto.model.entity.FeaturedItems;

import java.util.List;

abstract class $AutoValue_CategoriesList extends CategoriesList {

  private final FeaturedItems featuredItems;

  private final List<Category> categories;

  $AutoValue_CategoriesList(
      FeaturedItems featuredItems,
      List<Category> categories) {
    this.featuredItems = featuredItems;
    // Only categories is checked; featuredItems may be null and is then compared as equal only to
    // null and hashed as 0.
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
  }

  @Override
  public final FeaturedItems getFeaturedItems() {
    return featuredItems;
  }

  @Override
  public final List<Category> getCategories() {
    return categories;
  }

  @Override
  public String toString() {
    return "CategoriesList{"
        + "featured_items=" + featuredItems + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoriesList) {
      CategoriesList that = (CategoriesList) o;
      return ((this.featuredItems == null) ? (that.getFeaturedItems() == null) : this.featuredItems.equals(that.getFeaturedItems()))
           && (this.categories.equals(that.getCategories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order matters: featuredItems is mixed in first, then categories, each after a multiply
    // by 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (featuredItems == null) ? 0 : this.featuredItems.hashCode();
    h$ *= 1000003;
    h$ ^= this.categories.hashCode();
    return h$;
  }

}
