/*
 * Holds a delivery address read from JSON through Gson's SerializedName keys, and turns it into
 * three other forms. formatStreet and getFullAddress build display text, toMap builds a
 * string-keyed map, and writeToParcel with the nested Creator moves the address through an Android
 * Parcel. The order of writes in writeToParcel and of reads in createFromParcel must match field
 * for field, or every later field is read from the wrong bytes. Each nullable number and nested
 * object is preceded by an int marker: 1 when present, 0 when null.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.util.ArrayMap

import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.Utils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Lint's missing-CREATOR check is suppressed; the companion object supplies the CREATOR field that
 * Android looks up.
 */
@SuppressLint("ParcelCreator")
data class Address(

        @Expose(serialize = false)
        @JvmField var uid: Long? = null,

        @SerializedName(value = "id")
        @JvmField var id: Long? = null,

        @SerializedName(value = "street")
        @JvmField var street: String? = null,

        @SerializedName(value = "zipcode")
        @JvmField var zipcode: String? = null,

        @SerializedName(value = "zip_code")
        @JvmField var zipCode: String? = null,

        @SerializedName(value = "number")
        @JvmField var number: String? = null,

        @SerializedName(value = "complement")
        @JvmField var complement: String? = null,

        @SerializedName(value = "city")
        @JvmField var city: String? = null,

        @SerializedName(value = "state")
        @JvmField var state: String? = null,

        @SerializedName(value = "neighborhood")
        @JvmField var neighborhood: String? = null,

        @SerializedName(value = "lat")
        @JvmField var lat: String? = null,

        @SerializedName(value = "lng")
        @JvmField var lng: String? = null,

        @SerializedName(value = "geo_lat")
        @JvmField var geoLat: String? = null,

        @SerializedName(value = "geo_lng")
        @JvmField var geoLng: String? = null,

        @SerializedName(value = "is_takeout")
        @JvmField var izTakeout: Int? = null,

        @SerializedName(value = "simple_formatted_address")
        @JvmField var simpleFormattedAddress: String? = null,

        @Expose(serialize = false)
        @JvmField var selectedAtStore: Long = 0L,

        @SerializedName(value = "user_address")
        @JvmField var userAddress: UserAddress? = null,

        @SerializedName(value = "delivery_fee")
        @JvmField var deliveryFee: DeliveryFee? = null,

        @Expose(serialize = false)
        @JvmField var timestamp: Long? = null

) : Parcelable {

    // True only when izTakeout is exactly 1; null, 0 or any other value counts as not takeout.
    val isTakeout: Boolean
        get() = this.izTakeout != null && this.izTakeout == 1

    // Joins the non-empty street, number and complement, adding ", " only when text is already
    // present; e.g. street "Main", number null, complement "Apt 2" gives "Main, Apt 2", and all
    // empty or null gives an empty string.
    fun formatStreet(): String {
        var fullAddress = ""

        if (street != null && !street!!.isEmpty()) {
            fullAddress += street
        }

        if (number != null && !number!!.isEmpty()) {
            if (!fullAddress.isEmpty()) {
                fullAddress += ", "
            }
            fullAddress += number
        }

        if (complement != null && !complement!!.isEmpty()) {
            if (!fullAddress.isEmpty()) {
                fullAddress += ", "
            }
            fullAddress += complement
        }

        return fullAddress
    }

    // Appends the neighborhood after " - ", or alone when the street part is empty; e.g. "Main,
    // 10" and "Centro" give "Main, 10 - Centro", and an empty street with "Centro" gives "Centro".
    fun getFullAddress(): String {
        var streetString = formatStreet()
        if (neighborhood != null && !neighborhood!!.isEmpty()) {
            if (!streetString.isEmpty()) {
                streetString += " - "
            }

            streetString += neighborhood
        }

        return streetString
    }

    // Null text fields become empty strings, so the core keys are always present, while id and
    // delivery_fee appear only when set; a non-empty prefix passes the map through
    // Utils.flattenMap instead of returning it as is.
    fun toMap(prefix: String?): Map<String, Any> {
        // An initial capacity of 16 covers the at most 11 keys set below.
        val addressMap = ArrayMap<String, Any>(16)
        // Both zip fields are passed to TextHelper.firstNonEmpty because the value can arrive
        // under either the zipcode or the zip_code JSON key.
        addressMap["zipcode"] = TextHelper.firstNonEmpty(zipcode, zipCode)
        addressMap["street"] = street ?: ""
        addressMap["number"] = number ?: ""
        addressMap["neighborhood"] = neighborhood ?: ""
        addressMap["city"] = city ?: ""
        addressMap["state"] = state ?: ""
        addressMap["complement"] = complement ?: ""
        addressMap["lat"] = lat ?: ""
        addressMap["lng"] = lng ?: ""

        if (id != null) {
            // The id goes into the map as its decimal string, e.g. 42L becomes "42", not as a
            // Long.
            addressMap["id"] = id.toString()
        }

        if (deliveryFee != null) {
            // The fee is nested as its own map from DeliveryFee.toMap rather than flattened into
            // the address keys.
            addressMap["delivery_fee"] = deliveryFee!!.toMap()
        }

        return if (prefix != null && !prefix.isEmpty()) {
            Utils.flattenMap(prefix, addressMap)
        } else addressMap
    }

    // Replaces the data-class toString, labelling the zip, geo, takeout and selection fields with
    // their JSON-style spellings.
    override fun toString(): String {
        return "Address(uid=$uid, id=$id, street=$street, zipcode=$zipcode, zip_code=$zipCode, number=$number, complement=$complement, city=$city, state=$state, neighborhood=$neighborhood, lat=$lat, lng=$lng, geo_lat=$geoLat, geo_lng=$geoLng, iz_takeout=$izTakeout, simple_formatted_address=$simpleFormattedAddress, selected_at_store=$selectedAtStore, user_address=$userAddress, delivery_fee=$deliveryFee, timestamp=$timestamp)"
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Strings rely on writeString's own null handling, while nullable Longs, Ints and nested
    // objects get a presence int first; e.g. uid null and id 7 write 0, then 1, then 7.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (uid != null) {
            dest.writeInt(1)
            dest.writeLong(uid!!)
        } else {
            dest.writeInt(0)
        }

        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(street)
        dest.writeString(zipcode)
        dest.writeString(zipCode)
        dest.writeString(number)
        dest.writeString(complement)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(neighborhood)
        dest.writeString(lat)
        dest.writeString(lng)
        dest.writeString(geoLat)
        dest.writeString(geoLng)

        if (izTakeout != null) {
            dest.writeInt(1)
            dest.writeInt(izTakeout!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(simpleFormattedAddress)
        // selectedAtStore is non-null with a default of 0, so it is written without a marker.
        dest.writeLong(selectedAtStore)

        if (userAddress != null) {
            dest.writeInt(1)
            // The nested object is written inline instead of through writeParcelable, so the
            // reader must call UserAddress.CREATOR directly at this same position.
            userAddress!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (deliveryFee != null) {
            dest.writeInt(1)
            deliveryFee!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (timestamp != null) {
            dest.writeInt(1)
            dest.writeLong(timestamp!!)
        } else {
            dest.writeInt(0)
        }
    }

    // Kotlin evaluates named arguments in the order they are written, so this argument list is the
    // read order and must stay in step with writeToParcel.
    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(source: Parcel): Address {
            return Address(
                    uid = if (source.readInt() != 0) source.readLong() else null,
                    id = if (source.readInt() != 0) source.readLong() else null,
                    street = source.readString(),
                    zipcode = source.readString(),
                    zipCode = source.readString(),
                    number = source.readString(),
                    complement = source.readString(),
                    city = source.readString(),
                    state = source.readString(),
                    neighborhood = source.readString(),
                    lat = source.readString(),
                    lng = source.readString(),
                    geoLat = source.readString(),
                    geoLng = source.readString(),
                    izTakeout = if (source.readInt() != 0) source.readInt() else null,
                    simpleFormattedAddress = source.readString(),
                    selectedAtStore = source.readLong(),
                    userAddress = if (source.readInt() != 0) UserAddress.CREATOR.createFromParcel(source) else null,
                    deliveryFee = if (source.readInt() != 0) DeliveryFee.CREATOR.createFromParcel(source) else null,
                    timestamp = if (source.readInt() != 0) source.readLong() else null
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds this static field through @JvmField and uses it to rebuild an Address from a
    // Parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
