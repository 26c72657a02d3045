/*
 * Holds the ids linking a user to a store and an address, read from JSON through Gson field names
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one layout: five fields in declaration order, each written as an
 * int presence flag followed by a long only when the value is non-null. The two methods must
 * therefore change together.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class UserAddress(
    @Expose(serialize = false) @JvmField var uid: Long?,
    @SerializedName("id") @JvmField var id: Long?,
    @SerializedName("users_id") @JvmField var usersId: Long?,
    @SerializedName("stores_id") @JvmField var storesId: Long?,
    @SerializedName("addresses_id") @JvmField var addressesId: Long?
) : Parcelable {

    override fun toString(): String {
        return "UserAddress(uid=$uid, id=$id, users_id=$usersId, stores_id=$storesId, addresses_id=$addressesId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, uid=null and id=5 write 0, then 1 and 5L, and a reader that skipped a flag
        // would shift every later field.
        uid?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        id?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        usersId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        storesId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        addressesId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
    }

    /**
     * The companion object is itself named CREATOR, which gives Java callers the static
     * UserAddress.CREATOR field that Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<UserAddress> {

        override fun createFromParcel(parcel: Parcel): UserAddress {
            val uidLong = if (parcel.readInt() != 0) parcel.readLong() else null
            val idLong = if (parcel.readInt() != 0) parcel.readLong() else null
            val usersIdLong = if (parcel.readInt() != 0) parcel.readLong() else null
            val storesIdLong = if (parcel.readInt() != 0) parcel.readLong() else null
            val addressesIdLong = if (parcel.readInt() != 0) parcel.readLong() else null

            return UserAddress(uidLong, idLong, usersIdLong, storesIdLong, addressesIdLong)
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
