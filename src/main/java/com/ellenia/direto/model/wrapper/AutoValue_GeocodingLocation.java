/*
 * Stores the latitude and longitude strings of a location in an Android Parcel and reads them
 * back. Each string is preceded by a null flag.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GeocodingLocation extends $AutoValue_GeocodingLocation {

    AutoValue_GeocodingLocation(String lat, String lng) {
        super(lat, lng);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For each field, a 1 marks null and a 0 comes before the string. lat must be written
        // before lng, because createFromParcel reads them in that order.
        if (lat == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(lat);
        }
        if (lng == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(lng);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<AutoValue_GeocodingLocation> CREATOR =
            new Creator<AutoValue_GeocodingLocation>() {
                public AutoValue_GeocodingLocation createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the first flag and string read
                    // become lat and the second pair becomes lng. For a null lat and a lng of "2",
                    // the parcel holds 1, 0, "2".
                    return new AutoValue_GeocodingLocation(in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null);
                }

                public AutoValue_GeocodingLocation[] newArray(int size) {
                    return new AutoValue_GeocodingLocation[size];
                }
            };
}
