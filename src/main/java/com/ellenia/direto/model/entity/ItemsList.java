/*
 * Same shape as CustomPagesList but for Item entries: an ArrayList of Item whose parcelling writes
 * no data and whose CREATOR returns a new empty list. Lookups and removal by Object check for Item
 * first.
 */
package com.ellenia.direto.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public final class ItemsList extends ArrayList<Item> implements Parcelable {
    @Override
    public final int describeContents() { return 0; }
    @Override
    public final void writeToParcel(Parcel dest, int flags) { }
    public static final Parcelable.Creator CREATOR = new ItemsList.Creator();

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Item) {
            return super.contains((Item) o);
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        // Anything that is not an Item, null included, returns -1 even if the list holds null
        // elements.
        if (o instanceof Item) {
            return super.indexOf((Item) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Item) {
            return super.lastIndexOf((Item) o);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof Item) {
            return super.remove((Item) o);
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ItemsList();
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested length for the Parcelable framework to
            // fill.
            return new ItemsList[size];
        }
    }
}
