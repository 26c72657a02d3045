/*
 * Value type wrapping a list of Item entities; Gson reads the list through the adapter it resolves
 * for Item.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Item;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ItemsList {
    public abstract List<Item> getItems();

    public static TypeAdapter<ItemsList> typeAdapter(Gson gson) {
        return new AutoValue_ItemsList.GsonTypeAdapter(gson);
    }
}
