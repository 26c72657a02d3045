/*
 * Immutable, Parcelable page record holding a title, a URL, content text and a position, with
 * typeAdapter supplying the Gson adapter that reads and writes it.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CustomPage implements Parcelable {
    public static TypeAdapter<CustomPage> typeAdapter(Gson gson) {
        return new $AutoValue_CustomPage.GsonTypeAdapter(gson);
    }

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract String getContent();

    public abstract Integer getPosition();
}
