/*
 * Moves a page value across an Android Parcel. writeToParcel emits three strings, then an int
 * flag, then the int itself only when a length is present. The static CREATOR rebuilds an instance
 * by reading back a sequence of the same shape and passing it to the superclass constructor.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of CustomPage. The read order must mirror writeToParcel exactly.
 */
final class AutoValue_CustomPage extends $AutoValue_CustomPage {
    public static final Parcelable.Creator<AutoValue_CustomPage> CREATOR = new Parcelable.Creator<AutoValue_CustomPage>() {
        public AutoValue_CustomPage createFromParcel(Parcel in) {
            // The three strings carry null themselves; a leading 0 marks a non-null textLength.
            return new AutoValue_CustomPage(
            in.readString(),
            in.readString(),
            in.readString(),
            in.readInt() == 0 ? in.readInt() : null);
        }

        public AutoValue_CustomPage[] newArray(int size) {
            return new AutoValue_CustomPage[size];
        }
    };

    AutoValue_CustomPage(
    String title,
    String url,
    String content,
    Integer position
      ) {
        super(title, url, content, position);

    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(text);
        // A null length costs a single int (the flag 1), while a length of 250 is written as 0
        // followed by 250.
        if (textLength == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(textLength);
        }
    }

    public int describeContents() {
        return 0;
    }
}
