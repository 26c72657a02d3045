/*
 * Lets BusinessHourShift values pass through an Android Parcel, with writeToParcel writing the six
 * fields and the CREATOR reading them back in the same order. id and isOpenNow carry an int null
 * flag before their value, while the four strings are written directly and may be null.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BusinessHourShift extends $AutoValue_BusinessHourShift {
    public static final Parcelable.Creator<AutoValue_BusinessHourShift> CREATOR = new Parcelable.Creator<AutoValue_BusinessHourShift>() {
        public AutoValue_BusinessHourShift createFromParcel(Parcel in) {
            Long id;
            Boolean isOpenNow;
            // A leading 0 marks a non-null value.
            if (in.readInt() == 0) {
                id = in.readLong();
            } else {
                id = null;
            }

            if (in.readInt() == 0) {
                // The Boolean is sent as an int, so any value other than 1 reads back as false.
                isOpenNow = in.readInt() == 1;
            } else {
                isOpenNow = null;
            }

            // The four strings come back as start, end, startPretty and endPretty only because
            // writeToParcel wrote them in that order; reordering either side would swap values.
            return new AutoValue_BusinessHourShift(
            id,
            isOpenNow,
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString());
        }

        public AutoValue_BusinessHourShift[] newArray(int size) {
            return new AutoValue_BusinessHourShift[size];
        }
    };

    AutoValue_BusinessHourShift(
    Long id,
    Boolean isOpenNow,
    String start,
    String end,
    String startPretty,
    String endPretty
      ) {
        super(id, isOpenNow, start, end, startPretty, endPretty);

    }

    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(id);
        }

        if (isOpenNow == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isOpenNow ? 1 : 0);
        }

        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(startPretty);
        dest.writeString(endPretty);
    }

    /**
     * Returning 0 declares that the parcelled form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
