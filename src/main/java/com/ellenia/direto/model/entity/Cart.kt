/*
 * Holds a shopping cart's price, notes, schedule, voucher, loyalty and member-get-member data,
 * mapped from JSON keys by Gson and made Parcelable for passing between Android components.
 * writeToParcel writes each field in declaration order and puts a flag before each nullable one.
 * CREATOR rebuilds the cart by reading the fields back in that same order, so adding or reordering
 * a field means changing both sides together. The nested Voucher and UserLoyalty objects write
 * themselves into the same parcel and are read back through their own CREATORs.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Cart(
    @Expose(serialize = false)
    @JvmField var id: Long? = 0L,
    @SerializedName("subtotal_price")
    @JvmField var subtotalPrice: Double = 0.0,
    @SerializedName("repeating_order_id")
    @JvmField var repeatingOrderId: Long? = 0L,
    @SerializedName("notes")
    @JvmField var notes: String? = "",
    @SerializedName("scheduled_timestamp")
    @JvmField var scheduledTimestamp: Long? = 0L,
    @Expose(serialize = false)
    @JvmField var timestamp: Long? = 0L,
    @SerializedName("voucher")
    @JvmField var voucher: Voucher? = null,
    @SerializedName("user_loyalty")
    @JvmField var userLoyalty: UserLoyalty? =null,
    @SerializedName("member_get_member")
    @JvmField var memberGetMember: Voucher?=null
) : Parcelable {

    override fun toString(): String {
        return "Cart(id=" + id + ", subtotal_price=" + subtotalPrice + ", repeating_order_id=" + repeatingOrderId +
                ", notes=" + notes + ", scheduled_timestamp=" + scheduledTimestamp + ", timestamp=" + timestamp +
                ", voucher=" + voucher + ", user_loyalty=" + userLoyalty + ", member_get_member=" + memberGetMember + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // subtotalPrice is non-null, so it is written bare with no flag and read back by a plain
        // readDouble.
        parcel.writeDouble(subtotalPrice)
        val repeatingOrderId = this.repeatingOrderId
        if (repeatingOrderId != null) {
            parcel.writeInt(1)
            parcel.writeLong(repeatingOrderId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(notes)
        val scheduledTimestamp = this.scheduledTimestamp
        if (scheduledTimestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledTimestamp)
        } else {
            parcel.writeInt(0)
        }
        val timestamp = this.timestamp
        if (timestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        } else {
            parcel.writeInt(0)
        }
        val voucher = this.voucher
        if (voucher != null) {
            parcel.writeInt(1)
            // The voucher writes its own fields straight after the flag, so the reader must hand
            // the parcel to Voucher.CREATOR at exactly this point.
            voucher.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val userLoyalty = this.userLoyalty
        if (userLoyalty != null) {
            parcel.writeInt(1)
            userLoyalty.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val memberGetMember = this.memberGetMember
        if (memberGetMember != null) {
            parcel.writeInt(1)
            memberGetMember.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            // Kotlin evaluates arguments left to right, so the argument order here is the read
            // order and must mirror writeToParcel. Both the voucher slot and the memberGetMember
            // slot are decoded by Voucher.CREATOR.
            return Cart(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) Voucher.CREATOR.createFromParcel(parcel) as Voucher else null,
                if (parcel.readInt() != 0) UserLoyalty.CREATOR.createFromParcel(parcel) as UserLoyalty else null,
                if (parcel.readInt() != 0) Voucher.CREATOR.createFromParcel(parcel) as Voucher else null
            )
        }

        /**
         * The platform uses this to size arrays of Cart read from a parcel; every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }
}
