/*
 * Turns stored JSON strings back into ItemsList and CustomPagesList objects with one shared Gson,
 * returning null without parsing when the string is null. Each parse creates an anonymous
 * TypeToken subclass so Gson receives the full target type; malformed JSON makes fromJson throw.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.model.entity.CustomPagesList;
import com.ellenia.direto.model.entity.ItemsList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class DatabaseConverters {

    public final Gson gson = new Gson();

    public final ItemsList parseItems(String json) {
        if (json != null) {
            return gson.fromJson(json, new TypeToken<ItemsList>() {
            }.getType());
        }
        return null;
    }

    public final CustomPagesList parseCustomPages(String json) {
        if (json != null) {
            return gson.fromJson(json, new TypeToken<CustomPagesList>() {
            }.getType());
        }
        return null;
    }
}
