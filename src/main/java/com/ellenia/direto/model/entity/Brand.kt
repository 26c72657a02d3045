/*
 * Holds a brand as parsed from JSON by Gson, which maps the SerializedName keys onto the fields,
 * and makes it Parcelable so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel are a pair that must write and read the same values in the same order.
 * Each store is written by Store's own writeToParcel and read back by Store.CREATOR, so each
 * store's bytes sit inline inside the Brand parcel.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Brand(
    @SerializedName("id")
    @JvmField var id: Long? = null,
    @SerializedName("name")
    @JvmField var name: String?="",
    @SerializedName("encoded_name")
    @JvmField var encodedName: String?="",
    @SerializedName("cover_photo")
    @JvmField var coverPhoto: String?="",
    @SerializedName("show_store_chooser_by_location")
    @JvmField var showStoreChooserByLocation: Boolean? = true,
    @SerializedName("stores")
    @JvmField var stores: List<Store>? = null

) : Parcelable {

    override fun toString(): String {
        return "Brand(id=" + id + ", name=" + name + ", encoded_name=" + encodedName + ", cover_photo=" + coverPhoto +
                ", show_store_chooser_by_location=" + showStoreChooserByLocation + ", stores=" + stores + ")"
    }

    /**
     * Example: id 5, show flag false and stores null produce int 1, long 5, the three strings, int
     * 1, int 0 and then int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // writeString records null by itself, so the string fields need no presence flag.
        parcel.writeString(name)
        parcel.writeString(encodedName)
        parcel.writeString(coverPhoto)
        val showStoreChooserByLocation = this.showStoreChooserByLocation
        if (showStoreChooserByLocation != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showStoreChooserByLocation) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val stores = this.stores
        if (stores != null) {
            parcel.writeInt(1)
            // The size tells the reader how many Store records follow. An empty list writes flag 1
            // and size 0, so it reads back as an empty list rather than null.
            parcel.writeInt(stores.size)
            for (store in stores) {
                store.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            val id = if (parcel.readInt() != 0) parcel.readLong() else null
            val name = parcel.readString()
            val encodedName = parcel.readString()
            val coverPhoto = parcel.readString()
            val showStoreChooserByLocation = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            var stores: ArrayList<Store>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                stores = ArrayList(count)
                while (count != 0) {
                    stores.add(Store.CREATOR.createFromParcel(parcel) as Store)
                    count--
                }
            }
            return Brand(id, name, encodedName, coverPhoto, showStoreChooserByLocation, stores)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
