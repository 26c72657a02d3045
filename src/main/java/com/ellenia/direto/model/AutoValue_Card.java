/*
 * Makes Card parcelable: writeToParcel flattens the fields in a fixed sequence, and CREATOR reads
 * them back in that sequence and passes them to the constructor.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.entity.Address;

/**
 * Parcelable form of Card. The read order must mirror writeToParcel exactly: a leading 1 marks a
 * null value, a 0 is followed by the value.
 */
final class AutoValue_Card extends $AutoValue_Card {
    /**
     * Parcel finds the rebuilding code through a public static field with exactly this name.
     */
    public static final Parcelable.Creator<AutoValue_Card> CREATOR = new Parcelable.Creator<AutoValue_Card>() {
        public AutoValue_Card createFromParcel(Parcel in) {
            // Each readInt() == 0 test consumes the flag, and the value is read only after a 0, so
            // a null takes up a single int.
            return new AutoValue_Card(
            in.readInt() == 0 ? in.readLong() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt(),
            in.readInt(),
            in.readInt() == 0 ? in.readInt() : null,
            in.readString(),
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? (Address) in.readParcelable(Address.class.getClassLoader()) : null);
        }

        public AutoValue_Card[] newArray(int size) {
            return new AutoValue_Card[size];
        }
    };

    AutoValue_Card(
    Long id,
    String brand,
    String lastNumbers,
    Integer expiryMonth,
    Integer expiryYear,
    Integer isPrimary,
    String holderName,
    String reference,
    String document,
    String status,
    String brandLogo,
    String isSelected,
    String cvv,
    String number,
    Address billingAddress
      ) {
        super(id, brand, lastNumbers, expiryMonth, expiryYear, isPrimary, holderName, reference, document, status,
                brandLogo, isSelected, cvv, number, billingAddress);

    }

    /**
     * For example, id 42 writes 0 and then 42L; a null id writes only 1, and the reader returns
     * null without reading a long.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(id);
        }
        writeNullable(dest, brand);
        writeNullable(dest, number);
        // Expiry month and year carry no flag and are read back as plain ints.
        dest.writeInt(expiryMonth);
        dest.writeInt(expiryYear);
        if (cardTypeId == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cardTypeId);
        }
        // holderName is written with writeString alone, with no flag; writeString itself accepts
        // null.
        dest.writeString(holderName);
        writeNullable(dest, nickname);
        writeNullable(dest, cardType);
        writeNullable(dest, cardFlag);
        writeNullable(dest, token);
        writeNullable(dest, lastDigits);
        writeNullable(dest, displayName);
        writeNullable(dest, alias);
        if (address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The address is written as a Parcelable with the same flags and read back with
            // Address's class loader.
            dest.writeParcelable(address, flags);
        }
    }

    /**
     * Optional strings share the flag layout used for id, so each read needs a single check.
     */
    private static void writeNullable(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }
}
