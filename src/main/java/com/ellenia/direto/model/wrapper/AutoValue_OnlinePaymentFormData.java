/*
 * Carries a payment form's card, save-card flag and raw token across Android Parcels. The CREATOR
 * reads the values back in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.Card;

final class AutoValue_OnlinePaymentFormData extends $AutoValue_OnlinePaymentFormData {

    /**
     * Each nullable field is preceded by a marker int: 0 means a value follows, 1 means null. For
     * example, a null card is stored as just 1, and reading then returns null without touching a
     * Parcelable.
     */
    public static final Parcelable.Creator<AutoValue_OnlinePaymentFormData> CREATOR = new Parcelable.Creator<AutoValue_OnlinePaymentFormData>() {
        @Override
        public AutoValue_OnlinePaymentFormData createFromParcel(Parcel in) {
            return new AutoValue_OnlinePaymentFormData(
                (in.readInt() == 0) ? (Card) in.readParcelable(Card.class.getClassLoader()) : null,
                (in.readInt() == 1),
                (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_OnlinePaymentFormData[] newArray(int size) {
            return new AutoValue_OnlinePaymentFormData[size];
        }
    };

    AutoValue_OnlinePaymentFormData(
            Card card,
            Boolean shouldSaveCard,
            String googlePayRawToken) {
        super(card, shouldSaveCard, googlePayRawToken);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (card == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(card, 0);
        }
        // Stored as 1 or 0 to match the read side's comparison with 1.
        dest.writeInt(shouldSaveCard.booleanValue() ? 1 : 0);
        if (googlePayRawToken == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(googlePayRawToken);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
