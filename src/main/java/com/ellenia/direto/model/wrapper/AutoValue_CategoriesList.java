/*
 * Pairs an optional FeaturedItems block with a list of Category values, and maps them to and from
 * a JSON object with keys "featured_items" and "categories". The nested adapter gets both
 * delegates from Gson once: a plain class adapter for the featured block and a TypeToken-based one
 * for the typed list. Write treats the two fields differently, as described on the write steps
 * below. Read fills both fields from whichever keys are present, in any order.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Category;
import com.ellenia.direto.model.entity.FeaturedItems;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CategoriesList extends $AutoValue_CategoriesList {
  AutoValue_CategoriesList(
      final FeaturedItems featuredItems,
      final List<Category> categories) {
    super(featuredItems, categories);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final TypeAdapter<FeaturedItems> featuredItemsAdapter;
    private final TypeAdapter<List<Category>> categoriesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.featuredItemsAdapter = gson.getAdapter(FeaturedItems.class);
      // The anonymous TypeToken keeps the Category element type, so each array element is parsed
      // as a Category.
      this.categoriesAdapter = gson.getAdapter(new TypeToken<List<Category>>() {
      });
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
      CategoriesList value = (CategoriesList) o;
      out.beginObject();
      // featured_items is optional on output, so a null value leaves the key out entirely.
      if (value.getFeaturedItems() != null) {
        out.name("featured_items");
        featuredItemsAdapter.write(out, value.getFeaturedItems());
      }
      // categories is written with no null check, so a null list is left to the writer's null
      // setting instead of being skipped like featured_items.
      out.name("categories");
      categoriesAdapter.write(out, value.getCategories());
      out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
      in.beginObject();
      FeaturedItems featuredItems = null;
      List<Category> categories = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are skipped first, so {"categories":null} gives a null list, not an empty
        // one.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "featured_items": {
            featuredItems = this.featuredItemsAdapter.read(in);
            continue;
          }
          case "categories": {
            categories = this.categoriesAdapter.read(in);
            continue;
          }
          // Unknown keys are discarded; for a repeated key, the later value overwrites the earlier
          // one.
          default: {
            in.skipValue();
            continue;
          }
        }
      }
      in.endObject();
      return new AutoValue_CategoriesList(
          featuredItems,
          categories);
    }
  }

}
