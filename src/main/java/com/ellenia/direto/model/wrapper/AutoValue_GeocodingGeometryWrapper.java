/*
 * Flattens the geometry wrapper's single location into an Android Parcel and rebuilds it from one.
 * A null location is marked with an int flag, which comes before the optional nested Parcelable.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GeocodingGeometryWrapper extends $AutoValue_GeocodingGeometryWrapper {

    AutoValue_GeocodingGeometryWrapper(GeocodingLocation location) {
        super(location);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for a null location, and 0 followed by the location otherwise. createFromParcel
        // reads the flag first, so this order must be kept.
        if (location == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeParcelable(location, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_GeocodingGeometryWrapper> CREATOR =
            new Creator<AutoValue_GeocodingGeometryWrapper>() {
                public AutoValue_GeocodingGeometryWrapper createFromParcel(Parcel in) {
                    // Passes the class loader of GeocodingLocation so that the creator of the
                    // nested Parcelable can be found.
                    return new AutoValue_GeocodingGeometryWrapper(in.readInt() == 0
                            ? (GeocodingLocation) in.readParcelable(GeocodingLocation.class.getClassLoader()) : null);
                }

                public AutoValue_GeocodingGeometryWrapper[] newArray(int size) {
                    return new AutoValue_GeocodingGeometryWrapper[size];
                }
            };
}
