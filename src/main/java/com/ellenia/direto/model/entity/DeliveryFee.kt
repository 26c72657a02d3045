/*
 * Holds one delivery-fee rule for a store, filled from JSON by Gson, and turns an order amount
 * into a fee. calculateFee picks a percentage or a flat base, applies the min and max limits to
 * the percentage case, and then asks isActiveNow whether the time-window surcharge in
 * dynamicPriceValue should be added. The instance is passed between Android components as a
 * Parcelable. For that to work, writeToParcel and CREATOR must handle the fields in the same
 * order, with an int presence flag before each nullable number.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.util.ArrayMap
import com.ellenia.direto.extensions.isBetween
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import timber.log.Timber

/**
 * The lint check is silenced because CREATOR is declared by hand in the companion object rather
 * than generated.
 */
@SuppressLint("ParcelCreator")
data class DeliveryFee(
    @SerializedName("id") @JvmField var id: Long?,
    @SerializedName("price") @JvmField var price: Double?,
    @SerializedName("price_percent") @JvmField var pricePercent: Double?,
    @SerializedName("price_type") @JvmField var priceType: String?,
    @SerializedName("min_price") @JvmField var minPrice: Double?,
    @SerializedName("max_price") @JvmField var maxPrice: Double?,
    @SerializedName("min_radius") @JvmField var minRadius: Int?,
    @SerializedName("max_radius") @JvmField var maxRadius: Int?,
    @SerializedName("name") @JvmField var name: String?,
    @SerializedName("polygon") @JvmField var polygon: String?,
    @SerializedName("store_id") @JvmField var storeId: Long?,
    @SerializedName("store_lat") @JvmField var storeLat: Double?,
    @SerializedName("store_lng") @JvmField var storeLng: Double?,
    @SerializedName("formatted_price") @JvmField var formattedPrice: String?,
    @SerializedName("type") @JvmField var type: String?,
    @SerializedName("center_lat") @JvmField var centerLat: Double?,
    @SerializedName("center_lng") @JvmField var centerLng: Double?,
    @SerializedName("radius") @JvmField var radius: Double?,
    @SerializedName("dynamic_price_value") @JvmField var dynamicPriceValue: Double?,
    @SerializedName("dynamic_price_start") @JvmField var dynamicPriceStart: String?,
    @SerializedName("dynamic_price_end") @JvmField var dynamicPriceEnd: String?
) : Parcelable {

    /**
     * Fills every field with zero or an empty string instead of null. For such an instance,
     * calculateFee returns 0.0: priceType "" is not PERCENT, so it takes price 0.0, and
     * dynamicPriceValue 0.0 turns the surcharge off.
     */
    constructor() : this(
        0L,
        0.0,
        0.0,
        "",
        0.0,
        0.0,
        0,
        0,
        "",
        "",
        0L,
        0.0,
        0.0,
        "",
        "",
        0.0,
        0.0,
        0.0,
        0.0,
        "",
        ""
    )

    /**
     * Sends only the id, as a string; a null id is sent as "0".
     */
    fun toMap(): Map<String, Any> {
        val params = ArrayMap<String, Any>()
        params["id"] = (this.id ?: 0).toString()
        return params
    }

    /**
     * The PERCENT match ignores case, and any other priceType, including null, takes the flat
     * branch. On a PERCENT rule, pricePercent must be non-null or the !! throws.
     */
    fun calculateFee(amount: Double): Double {
        var fee = 0.0
        val minFee = this.minPrice ?: 0.0
        val maxFee = this.maxPrice ?: 0.0

        if (this.priceType.equals("PERCENT", true)) {
            // pricePercent is used as a plain multiplier of amount. For example, amount 100.0 with
            // pricePercent 0.1 gives 10.0; a maxPrice of 8.0 caps it to 8.0, and a minPrice of
            // 12.0 raises it to 12.0.
            fee = (amount) * this.pricePercent!!

            // A maxPrice of null or 0 means there is no cap.
            if (maxFee > 0.0 && fee > maxFee) {
                fee = maxFee
            }

            // The minimum is applied after the cap, so when minPrice is above maxPrice the minimum
            // wins.
            if (fee < minFee) {
                fee = minFee
            }
        } else {
            // A flat fee ignores amount, minPrice and maxPrice.
            fee = this.price ?: 0.0
        }

        // The surcharge is added after the limits, so it can take the fee above maxPrice. For
        // example, a flat 5.0 with dynamicPriceValue 2.0 inside the window gives 7.0.
        if (isActiveNow()) {
            fee += (dynamicPriceValue ?: 0.0)
        }

        return fee
    }

    /**
     * True only while now lies between the start and end times, a window that may cross midnight.
     * Times are "HH:mm" strings; a value under 0.01 turns the surcharge off.
     */
    fun isActiveNow(): Boolean {
        if ((dynamicPriceValue ?: 0.0) < 0.01 || dynamicPriceStart == null || dynamicPriceEnd == null) return false

        // The split runs before the try block, so the catch below only covers hour or minute text
        // that is not a number. A value with no colon fails here instead.
        val parts1 = dynamicPriceStart!!.split(":")

        val startHour = parts1[0]
        val startMinute = parts1[1]

        val parts2 = dynamicPriceEnd!!.split(":")

        val endHour = parts2[0]
        val endMinute = parts2[1]

        try {
            // Each Calendar starts at the current instant and only its hour and minute are
            // replaced. Start and end therefore fall on today's date and keep the current seconds
            // and milliseconds.
            val start = Calendar.getInstance()
            start.set(Calendar.HOUR_OF_DAY, startHour.toInt())
            start.set(Calendar.MINUTE, startMinute.toInt())

            val end = Calendar.getInstance()
            end.set(Calendar.HOUR_OF_DAY, endHour.toInt())
            end.set(Calendar.MINUTE, endMinute.toInt())

            val now = Calendar.getInstance()

            // The period crosses midnight, so the end falls on the next day
            if (end.compareTo(start) < 0) {
                // Example: 22:00 to 02:00. At 01:00 the start moves back to yesterday at 22:00;
                // later in the day the end moves forward to tomorrow at 02:00.
                if (now.before(end)) {
                    // At 01:00 with a 22:00 to 02:00 window, the start becomes yesterday at 22:00,
                    // so now lies inside the window.
                    start.add(Calendar.DAY_OF_MONTH, -1)
                } else {
                    // At 23:00 with the same window, the end becomes tomorrow at 02:00. At 12:00
                    // it also moves to tomorrow, but now stays before the start, so the result is
                    // false.
                    end.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            return now.isBetween(start, end)
        } catch (e: NumberFormatException) {
            // The failure is logged with an empty message and the method falls through to return
            // false, so the surcharge is skipped.
            Timber.e(e, "")
        }

        return false
    }

    /**
     * Uses the JSON key names rather than the Kotlin property names.
     */
    override fun toString(): String {
        return "DeliveryFee(id=$id, price=$price, price_percent=$pricePercent, price_type=$priceType, min_price=$minPrice, max_price=$maxPrice, min_radius=$minRadius, max_radius=$maxRadius, name=$name, polygon=$polygon, store_id=$storeId, store_lat=$storeLat, store_lng=$storeLng, formatted_price=$formattedPrice, type=$type, center_lat=$centerLat, center_lng=$centerLng, radius=$radius, dynamic_price_value=$dynamicPriceValue, dynamic_price_start=$dynamicPriceStart, dynamic_price_end=$dynamicPriceEnd)"
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as a flag (1 = present, 0 = null) followed by its value.
     * Strings are written directly because writeString accepts null. Any change here must be
     * matched in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }

        if (pricePercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePercent!!)
        }

        parcel.writeString(priceType)

        if (minPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minPrice!!)
        }

        if (maxPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPrice!!)
        }

        if (minRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minRadius!!)
        }

        if (maxRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRadius!!)
        }

        parcel.writeString(name)
        parcel.writeString(polygon)

        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(storeId!!)
        }

        if (storeLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(storeLat!!)
        }

        if (storeLng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(storeLng!!)
        }

        parcel.writeString(formattedPrice)
        parcel.writeString(type)

        if (centerLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(centerLat!!)
        }

        if (centerLng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(centerLng!!)
        }

        if (radius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(radius!!)
        }

        if (dynamicPriceValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(dynamicPriceValue!!)
        }

        parcel.writeString(dynamicPriceStart)
        parcel.writeString(dynamicPriceEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryFee> = object : Parcelable.Creator<DeliveryFee> {
            // Kotlin evaluates constructor arguments left to right, so each readInt flag is
            // consumed just before the value it guards, matching the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): DeliveryFee = DeliveryFee(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString()
            )

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<DeliveryFee?> = arrayOfNulls(size)
        }
    }
}
