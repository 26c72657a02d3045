/*
 * Holds CustomPage entries in an ArrayList that also implements Parcelable: writeToParcel writes
 * nothing and CREATOR builds a new empty list, so a parcelled instance comes back with no entries.
 * The Object-typed lookups and removal are narrowed to CustomPage first, so any other type falls
 * straight to the not-found result.
 */
package com.ellenia.direto.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public final class CustomPagesList extends ArrayList<CustomPage> implements Parcelable {

    @Override
    public final int describeContents() { return 0; }
    @Override
    public final void writeToParcel(Parcel dest, int flags) { }
    public static final Parcelable.Creator CREATOR = new CustomPagesList.Creator();

    @Override
    public final boolean contains(Object o) {
        // Non-CustomPage arguments, null included, give false without reaching ArrayList, so a
        // null element stored in the list is never reported as contained.
        if (o instanceof com.ellenia.direto.model.entity.CustomPage) {
            return super.contains((CustomPage) o);
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof com.ellenia.direto.model.entity.CustomPage) {
            return super.indexOf((CustomPage) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof com.ellenia.direto.model.entity.CustomPage) {
            return super.lastIndexOf((CustomPage) o);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof com.ellenia.direto.model.entity.CustomPage) {
            return super.remove((CustomPage) o);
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
            // The parcel is not read; each call returns a fresh empty list.
            return new CustomPagesList();
        }

        @Override
        public final Object[] newArray(int size) {
            return new CustomPagesList[size];
        }
    }
}
