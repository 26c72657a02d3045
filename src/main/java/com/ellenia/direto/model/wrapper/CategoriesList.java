/*
 * AutoValue value type pairing a FeaturedItems object with a list of Category entries, and
 * typeAdapter gives a Gson instance the AutoValue_CategoriesList adapter that converts both to and
 * from JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Category;
import com.ellenia.direto.model.entity.FeaturedItems;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class CategoriesList {

    public static TypeAdapter<CategoriesList> typeAdapter(final Gson gson) {
        return new AutoValue_CategoriesList.GsonTypeAdapter(gson);
    }

    public abstract FeaturedItems getFeaturedItems();
    public abstract List<Category> getCategories();
}
