/*
 * Lets BusinessHour values travel through an Android Parcel. writeToParcel flattens the nine
 * fields in a fixed order, and the CREATOR reads them back in that same order to rebuild the
 * object. The nullable id and isOpenNow each get an int flag ahead of their value, while the
 * remaining fields are written directly.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_BusinessHour extends $AutoValue_BusinessHour {
    public static final Parcelable.Creator<AutoValue_BusinessHour> CREATOR = new Parcelable.Creator<AutoValue_BusinessHour>() {
        public AutoValue_BusinessHour createFromParcel(Parcel in) {
            Long id;
            Boolean isOpenNow;
            // A leading 0 marks a non-null value.
            if (in.readInt() == 0) {
                id = in.readLong();
            } else {
                id = null;
            }

            if (in.readInt() == 0) {
                // The Boolean travels as an int, so any value other than 1 reads back as false.
                isOpenNow = in.readInt() == 1;
            } else {
                isOpenNow = null;
            }

            // Java evaluates these arguments left to right, so the reads run in exactly the order
            // writeToParcel wrote the fields; the class loader given to readArrayList lets the
            // Parcel rebuild the BusinessHourShift entries written by writeList.
            return new AutoValue_BusinessHour(
            id,
            isOpenNow,
            in.readString(),
            in.readInt(),
            in.readString(),
            in.readInt() == 1,
            in.readString(),
            in.readInt() == 1,
            in.readArrayList(BusinessHourShift.class.getClassLoader()));
        }

        public AutoValue_BusinessHour[] newArray(int size) {
            return new AutoValue_BusinessHour[size];
        }
    };

    AutoValue_BusinessHour(
    Long id,
    Boolean isOpenNow,
    String weekday,
    Integer weekdayId,
    String shortWeekday,
    Boolean has2ndShift,
    String hasShift,
    Boolean isToday,
    List<BusinessHourShift> shifts
      ) {
        super(id, isOpenNow, weekday, weekdayId, shortWeekday, has2ndShift, hasShift, isToday, shifts);

    }

    public void writeToParcel(Parcel dest, int flags) {
        // A 1 with no value after it encodes a null id, so the reader knows not to consume a long.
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

        dest.writeString(weekday);
        // weekdayId, has2ndShift and isToday are unboxed here, so they must be non-null when the
        // object is parcelled.
        dest.writeInt(weekdayId);
        dest.writeString(shortWeekday);
        dest.writeInt(has2ndShift ? 1 : 0);
        dest.writeString(hasShift);
        dest.writeInt(isToday ? 1 : 0);
        dest.writeList(shifts);
    }

    public int describeContents() {
        return 0;
    }
}
