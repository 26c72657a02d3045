/*
 * Describes a loyalty benefit for a user, mapped from JSON by Gson and carried between Android
 * components as a Parcelable. Defaults make every field optional when constructing from Kotlin,
 * while the parcel round trip keeps nulls distinct from those defaults. withApplied builds a copy
 * with a new applied flag and leaves the source untouched, and CREATOR reads back exactly what
 * writeToParcel writes.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class UserLoyalty(
    @SerializedName("id") @JvmField var id: Long? = 0L,
    @SerializedName("description") @JvmField var description: String? = "",
    @SerializedName("benefit_type") @JvmField var benefitType: String? = "",
    @SerializedName("benefit_value") @JvmField var benefitValue: String? = "",
    @SerializedName("is_available") @JvmField var isAvailable: Boolean? = false,
    @SerializedName("is_applied") @JvmField var isApplied: Boolean? = false,
    @SerializedName("is_reward_available") @JvmField var isRewardAvailable: Boolean? = false
) : Parcelable {

    override fun toString(): String {
        return "UserLoyalty(id=$id, description=$description, benefit_type=$benefitType, benefit_value=$benefitValue, " +
                "iz_available=$isAvailable, iz_applied=$isApplied, iz_reward_available=$isRewardAvailable)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable id and flags are written as a presence int and then the value, while
        // strings rely on writeString, which records null itself. So isApplied=false writes 1 then
        // 0, and isApplied=null writes a single 0.
        id?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(description)
        dest.writeString(benefitType)
        dest.writeString(benefitValue)
        isAvailable?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isApplied?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isRewardAvailable?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
    }

    companion object {

        /**
         * Copies every field from the given instance except isApplied, which is taken from the
         * argument even when it is null.
         */
        fun withApplied(userLoyality: UserLoyalty, isApplied: Boolean?): UserLoyalty {
            return UserLoyalty(
                id = userLoyality.id,
                description = userLoyality.description,
                benefitType = userLoyality.benefitType,
                benefitValue = userLoyality.benefitValue,
                isAvailable = userLoyality.isAvailable,
                isApplied = isApplied,
                isRewardAvailable = userLoyality.isRewardAvailable)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserLoyalty> = object : Parcelable.Creator<UserLoyalty> {

            override fun createFromParcel(parcel: Parcel): UserLoyalty {
                // Reads must follow the write order field for field, because a missing or extra
                // read shifts every later value.
                val idLong = if (parcel.readInt() != 0) parcel.readLong() else null
                val description = parcel.readString()
                val benefitType = parcel.readString()
                val benefitValue = parcel.readString()
                val isAvailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val isApplied = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val isRewardAvailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

                return UserLoyalty(idLong, description, benefitType, benefitValue, isAvailable, isApplied, isRewardAvailable)
            }

            override fun newArray(size: Int): Array<UserLoyalty?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
}
