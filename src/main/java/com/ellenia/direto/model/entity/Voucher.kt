/*
 * Represents a discount voucher with its code, amount, kind flags and minimum order, filled from
 * JSON by Gson and moved between Android components as a Parcelable. uid and applied carry
 * Expose(serialize = false), so a Gson instance that honours Expose leaves them out of output
 * JSON. The three accessor functions give non-null fallbacks for callers that only need a plain
 * value. withApplied produces a copy with a new applied state, and CREATOR mirrors writeToParcel
 * field for field.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Voucher(
    @Expose(serialize = false) @JvmField var uid: Long? = 0,
    @SerializedName("id") @JvmField var id: Long? = 0,
    @SerializedName("code") @JvmField var code: String? = "",
    @SerializedName("description") @JvmField var description: String? = "",
    @SerializedName("value") @JvmField var value: Double? = 0.0,
    @SerializedName("value_text") @JvmField var valueText: String? = "",
    @SerializedName("is_fixed") @JvmField var isFixed: Boolean? = false,
    @SerializedName("is_percent") @JvmField var isPercent: Boolean? = false,
    @SerializedName("is_custom") @JvmField var isCustom: Boolean? = false,
    @SerializedName("type") @JvmField var type: String? = "",
    @SerializedName("min_order") @JvmField var minOrder: Double? = 0.0,

    @Expose(serialize = false)
    @JvmField var applied: Boolean? = false
) : Parcelable {

    /**
     * Each of these maps a null field to false or 0.0, so a voucher parsed without a value gives
     * getValue() == 0.0 and isPercent() == false.
     */
    fun isCustom(): Boolean = isCustom ?: false
    fun isPercent(): Boolean = isPercent ?: false
    fun getValue(): Double = value ?: 0.0

    override fun toString(): String {
        return "Voucher(uid=$uid, id=$id, code=$code, description=$description, value=$value, value_text=$valueText, " +
                "iz_fixed=$isFixed, iz_percent=$isPercent, iz_custom=$isCustom, type=$type, min_order=$minOrder, applied=$applied)"
    }

    /**
     * Fields are written in this order: uid, id, code, description, value, valueText, isFixed,
     * isPercent, isCustom, type, minOrder, applied. Nullable numbers and booleans are preceded by
     * an int flag, 1 when present and 0 when null, and only present values follow. Strings go
     * through writeString, which stores null on its own. For value=12.5 the parcel gets 1 then
     * 12.5, and for minOrder=null it gets just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        id?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(code)
        dest.writeString(description)
        value?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        dest.writeString(valueText)
        isFixed?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isPercent?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isCustom?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(type)
        minOrder?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        applied?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
    }

    companion object {

        /**
         * Returns a copy rather than changing the given voucher. This copies every other field
         * unchanged, including uid, and passes isApplied through even when null.
         */
        fun withApplied(voucher: Voucher, isApplied: Boolean?): Voucher {
            return Voucher(
                uid = voucher.uid,
                id = voucher.id,
                code = voucher.code,
                description = voucher.description,
                value = voucher.value,
                valueText = voucher.valueText,
                isFixed = voucher.isFixed,
                isPercent = voucher.isPercent,
                isCustom = voucher.isCustom,
                type = voucher.type,
                minOrder = voucher.minOrder,
                applied = isApplied)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {

            override fun createFromParcel(parcel: Parcel): Voucher {
                val uidLong = if (parcel.readInt() != 0) parcel.readLong() else null
                val idLong = if (parcel.readInt() != 0) parcel.readLong() else null
                val code = parcel.readString()
                val description = parcel.readString()
                // Each flag read decides whether a value read follows, so this sequence must stay
                // identical to writeToParcel, or later fields receive misaligned bytes.
                val valueDouble = if (parcel.readInt() != 0) parcel.readDouble() else null
                val valueText = parcel.readString()
                val isFixed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val isPercent = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val isCustom = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val type = parcel.readString()
                val minOrderDouble = if (parcel.readInt() != 0) parcel.readDouble() else null
                val applied = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

                return Voucher(uidLong, idLong, code, description, valueDouble, valueText, isFixed, isPercent, isCustom, type, minOrderDouble, applied)
            }

            override fun newArray(size: Int): Array<Voucher?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
}
