/*
 * Holds a category with its items, mapped from JSON by Gson and made Parcelable so it can be
 * passed between Android components. Some fields are private, yet they still take part in
 * toString, equality and the parcel. writeToParcel and createFromParcel walk the fields in the
 * same order. Each nullable number or boolean gets a flag, and items are stored as a count
 * followed by each Item's own parcel form, so the two methods must change together.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Category(
    @SerializedName("id")
    var id: Long?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("encoded_name")
    private var encodedName: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("view_order")
    private var viewOrder: Int?,

    @SerializedName("has_cover_photo")
    private var hasCoverPhoto: Boolean?,
    @SerializedName("total")
    private var total: Int?,
    @SerializedName("items")
    var items: List<Item>?
) : Parcelable {

    override fun toString(): String {
        return "Category(id=" + id + ", name=" + name + ", encoded_name=" + encodedName + ", description=" +
                description + ", view_order=" + viewOrder + ", has_cover_photo=" + hasCoverPhoto + ", total=" +
                total + ", items=" + items + ")"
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
        parcel.writeString(name)
        parcel.writeString(encodedName)
        parcel.writeString(description)
        val viewOrder = this.viewOrder
        if (viewOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(viewOrder)
        } else {
            parcel.writeInt(0)
        }
        val hasCoverPhoto = this.hasCoverPhoto
        if (hasCoverPhoto != null) {
            parcel.writeInt(1)
            // The boolean becomes an int after its presence flag, so true is written as 1,1, false
            // as 1,0 and null as a single 0.
            parcel.writeInt(if (hasCoverPhoto) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val total = this.total
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total)
        } else {
            parcel.writeInt(0)
        }
        // A list of two items writes 1, then 2, then the two Item records back to back. An empty
        // list writes 1, 0 and reads back as an empty list.
        val items = this.items
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val id = if (parcel.readInt() != 0) parcel.readLong() else null
            val name = parcel.readString()
            val encodedName = parcel.readString()
            val description = parcel.readString()
            val viewOrder = if (parcel.readInt() != 0) parcel.readInt() else null
            // Each nullable Int or Boolean is read as a flag and then, only if the flag is
            // nonzero, as its value, mirroring the writes above.
            val hasCoverPhoto = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val total = if (parcel.readInt() != 0) parcel.readInt() else null
            var items: ArrayList<Item>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                items = ArrayList(count)
                while (count != 0) {
                    items.add(Item.CREATOR.createFromParcel(parcel) as Item)
                    count--
                }
            }
            // The reads above must stay in the order of writeToParcel because a Parcel has no
            // field names. Reading one value too few or too many shifts every later field.
            return Category(id, name, encodedName, description, viewOrder, hasCoverPhoto, total, items)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
