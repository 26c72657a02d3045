package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is positional: writeToParcel and Creator.createFromParcel must list the same
 * fields in the same order, or every later field is misread.
 */
@SuppressLint("ParcelCreator")
data class Item(
    @Expose(serialize = false)
    var uid: Long? = 0,
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("numeric_price")
    var numeric_price: Double? = 0.0,
    @SerializedName("formatted_price")
    var formatted_price: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("featured_item_type")
    var featured_item_type: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("encoded_name")
    var encoded_name: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("stores_id")
    var stores_id: Int? = 0,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("original_status")
    var original_status: String? = "",
    @SerializedName("cover_photo")
    var cover_photo: String? = "",
    @SerializedName("total")
    var total: Double? = 0.0,
    @SerializedName("formatted_total")
    var formatted_total: String? = "",
    @SerializedName("amount")
    var amount: Int? = 0,
    @SerializedName("comments")
    var comments: String? = "",
    @SerializedName("formatted_promotional_old_price")
    var formatted_promotional_old_price: String? = "",
    @Expose(serialize = false)
    var cart_id: Long? = 0,
    @Expose(serialize = false)
    var timestamp: Long? = null,
    @SerializedName("properties")
    var properties: List<Property> = mutableListOf()
) : Parcelable {
    override fun describeContents() = 0
    // Each nullable numeric field is written as an int presence flag followed by the value, so
    // null survives the round trip instead of becoming 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence marker (1 = present, 0 = null)
        val uid = this.uid
        if (uid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(uid)
        }
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // Strings go without a flag because writeString and readString already carry null.
        dest.writeString(name)
        val numeric_price = this.numeric_price
        if (numeric_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(numeric_price)
        }
        dest.writeString(formatted_price)
        dest.writeString(type)
        dest.writeString(featured_item_type)
        dest.writeString(title)
        dest.writeString(encoded_name)
        dest.writeString(description)
        val stores_id = this.stores_id
        if (stores_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stores_id)
        }
        dest.writeString(status)
        dest.writeString(original_status)
        dest.writeString(cover_photo)
        val total = this.total
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total)
        }
        dest.writeString(formatted_total)
        val amount = this.amount
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(comments)
        dest.writeString(formatted_promotional_old_price)
        val cart_id = this.cart_id
        if (cart_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cart_id)
        }
        val timestamp = this.timestamp
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }
        // Properties are written as a count followed by each element, and the Creator reads them
        // back the same way; an empty list writes only the count 0.
        dest.writeInt(properties.size)
        properties.forEach { property ->
            property.writeToParcel(dest, 0)
        }
    }

    // Arguments follow the constructor's positional order, which must match the write order above;
    // reordering constructor parameters silently breaks decoding.
    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(source: Parcel): Item {
            return Item(
                with(source) {
                    // A flag of 0 means the value was null and nothing follows it; any other flag
                    // means the value follows.
                    if (readInt() == 0) null else readLong()
                },
                with(source) {
                    if (readInt() == 0) null else readLong()
                },
                source.readString(),
                with(source) {
                    if (readInt() == 0) null else readDouble()
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                with(source) {
                    if (readInt() == 0) null else readInt()
                },
                source.readString(),
                source.readString(),
                source.readString(),
                with(source) {
                    if (readInt() == 0) null else readDouble()
                },
                source.readString(),
                with(source) {
                    if (readInt() == 0) null else readInt()
                },
                source.readString(),
                source.readString(),
                with(source) {
                    if (readInt() == 0) null else readLong()
                },
                with(source) {
                    if (readInt() == 0) null else readLong()
                },
                with(source) {
                    val result = mutableListOf<Property>()
                    // The count read here sets how many Property records are consumed, so it must
                    // come right after timestamp.
                    repeat(readInt()) {
                        val property = Property.CREATOR.createFromParcel(this)
                        result += property
                    }
                    result
                }
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
