/*
 * Holds a non-null list of items. The constructor throws NullPointerException on null, so equals,
 * hashCode and toString use the list directly, and equality follows the list's element-by-element
 * equals.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Item;
import java.util.List;

abstract class $AutoValue_ItemsList extends ItemsList {

  private final List<Item> items;

  $AutoValue_ItemsList(
      List<Item> items) {
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  @Override
  public final List<Item> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "ItemsList{"
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItemsList) {
      ItemsList that = (ItemsList) o;
      return (this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the result is 1000003 XOR the list's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.items.hashCode();
    return h$;
  }

}
