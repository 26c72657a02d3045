/*
 * Holds one store item as parsed by Gson and carries it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must stay in step: the writer emits each
 * field in constructor order, with each nullable number behind a presence marker, and the reader
 * consumes them in that same order to call the constructor by position. calculateOneItemTotalPrice
 * chains this package's filter, mapper, calculator and reducer objects into a one-unit price,
 * seeded with numericPrice. For example, a price of 10.0 plus a SUM property with 2 picks at 1.5
 * gives 13.0.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import rx.Observable

/**
 * Fields marked Expose(serialize = false) are flagged to stay out of Gson output when Gson is set
 * to honor Expose. Because every parameter has a default, a no-argument construction produces
 * zeros and empty strings.
 */
@SuppressLint("ParcelCreator")
data class Item(
    @Expose(serialize = false)
    @JvmField var uid: Long? = 0,
    @SerializedName("id")
    @JvmField var id: Long? = 0,
    @SerializedName("name")
    @JvmField var name: String? = "",
    @SerializedName("numeric_price")
    @JvmField var numericPrice: Double? = 0.0,
    @SerializedName("formatted_price")
    @JvmField var formattedPrice: String? = "",
    @SerializedName("type")
    @JvmField var type: String? = "",
    @SerializedName("featured_item_type")
    @JvmField var featuredItemType: String? = "",
    @SerializedName("title")
    @JvmField var title: String? = "",
    @SerializedName("encoded_name")
    @JvmField var encodedName: String? = "",
    @SerializedName("description")
    @JvmField var description: String? = "",
    @SerializedName("stores_id")
    @JvmField var storesId: Int? = 0,
    @SerializedName("status")
    @JvmField var status: String? = "",
    @SerializedName("original_status")
    @JvmField var originalStatus: String? = "",
    @SerializedName("cover_photo")
    @JvmField var coverPhoto: String? = "",
    @SerializedName("total")
    @JvmField var total: Double? = 0.0,
    @SerializedName("formatted_total")
    @JvmField var formattedTotal: String? = "",
    @SerializedName("amount")
    @JvmField var amount: Int? = 0,
    @SerializedName("comments")
    @JvmField var comments: String? = "",
    @SerializedName("formatted_promotional_old_price")
    @JvmField var formattedPromotionalOldPrice: String? = "",
    @Expose(serialize = false)
    @JvmField var cartId: Long? = 0,
    @Expose(serialize = false)
    @JvmField var timestamp: Long? = null,
    @SerializedName("properties")
    @JvmField var properties: List<Property> = mutableListOf()
) : Parcelable {
    // No file descriptors are written, so the content flags are zero.
    override fun describeContents() = 0

    /**
     * The price of one unit: the item's own price plus, for each property that has a picked option,
     * that property's total by its calculation type.
     */
    fun calculateOneItemTotalPrice(amounts: Collection<PropertyOptionAmount>): Observable<Double> =
        Observable.from(amounts)
            .filter(HasPropertyFilter)
            .filter(PositiveAmountFilter)
            .map(PropertyOfAmount)
            .distinct(PropertyIdMapper)
            .flatMap(PropertyTotalCalculator(amounts))
            .reduce(numericPrice ?: 0.0) { sum, total -> DoubleSumReducer.call(sum, total) }
    // Writes fields in constructor order, and Creator.createFromParcel reads them back by
    // position. Adding, removing or reordering a field means changing both in the same way.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence marker (1 = present, 0 = null)
        val uid = this.uid
        // Reading the var into a local lets Kotlin smart-cast it to non-null for writeLong; the
        // same pattern repeats for each nullable number below.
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
        // Strings go through writeString, which records null itself, so they need no presence
        // marker.
        dest.writeString(name)
        val numericPrice = this.numericPrice
        if (numericPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(numericPrice)
        }
        dest.writeString(formattedPrice)
        dest.writeString(type)
        dest.writeString(featuredItemType)
        dest.writeString(title)
        dest.writeString(encodedName)
        dest.writeString(description)
        val storesId = this.storesId
        if (storesId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(storesId)
        }
        dest.writeString(status)
        dest.writeString(originalStatus)
        dest.writeString(coverPhoto)
        val total = this.total
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total)
        }
        dest.writeString(formattedTotal)
        val amount = this.amount
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(comments)
        dest.writeString(formattedPromotionalOldPrice)
        val cartId = this.cartId
        if (cartId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cartId)
        }
        val timestamp = this.timestamp
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }
        // The list size comes first so the reader knows how many Property entries to read; each
        // property then writes its own fields in place.
        dest.writeInt(properties.size)
        properties.forEach { property ->
            property.writeToParcel(dest, 0)
        }
    }

    // Constructor arguments are evaluated left to right, so each argument below reads the next
    // value from the parcel in the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(source: Parcel): Item {
            return Item(
                with(source) {
                    // A marker of 0 means null; any other value means a long follows.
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
                    // Rebuilds the property list by reading the count, then handing the parcel to
                    // Property.CREATOR once per entry.
                    val result = mutableListOf<Property>()
                    repeat(readInt()) {
                        val property = Property.CREATOR.createFromParcel(this)
                        result += property
                    }
                    result
                }
            )
        }

        /**
         * Returns an array of nulls sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
