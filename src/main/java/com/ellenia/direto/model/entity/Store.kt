/*
 * Holds one store as received from the server under Gson's JSON key names, with three extra body
 * fields marked with Room's @Ignore, and lets the store pass between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel are a pair that must keep the same field
 * order. Each nullable scalar or nested object is preceded by a 1/0 presence int, Booleans are
 * stored as 1/0 ints, and address and settings are always written. secondaryColor,
 * showUnderageNotification and isDeliveryOpen read through to the nested StoreSettings, so
 * settings must be set before they are used.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.Ignore
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Store(
    @SerializedName("id") override var storeId: Long,
    @SerializedName("name") @JvmField var name: String?,
    @SerializedName("description") @JvmField var description: String?,
    @SerializedName("encoded_name") override var encodedName: String?,
    @SerializedName("lat") @JvmField var latitude: Double,
    @SerializedName("lng") @JvmField var longitude: Double,
    @SerializedName("minimum_order") @JvmField var minimumOrder: Double?,
    @SerializedName("max_waiting_time") @JvmField var maxWaitingTime: Int?,
    @SerializedName("min_waiting_time") @JvmField var minWaitingTime: Int?,
    @SerializedName("cover_photo") @JvmField var coverPhoto: String?,
    @SerializedName("logo_photo") @JvmField var logoPhoto: String?,
    @SerializedName("formatted_minimum_order") @JvmField var formattedMinimumOrder: String?,
    @SerializedName("is_open_now") @JvmField var isOpenNow: Boolean?,
    @SerializedName("delivery_status") @JvmField var deliveryStatus: Int?,
    @SerializedName("can_order") @JvmField var canOrder: Int?,
    @SerializedName("formatted_contact_telephone") @JvmField var formattedContactTelephone: String?,
    @SerializedName("online_payment_available") @JvmField var onlinePaymentAvailable: Boolean?,
    @SerializedName("offline_payment_available") @JvmField var offlinePaymentAvailable: Boolean?,
    @SerializedName("save_card_available") @JvmField var saveCardAvailable: Boolean?,
    @SerializedName("takeout_status") @JvmField var takeoutStatus: Int?,
    @SerializedName("hide_address") @JvmField var hideAddress: Boolean?,
    @SerializedName("takeout_time") @JvmField var takeoutTime: Int?,
    @SerializedName("cheapest_delivery_fee") @JvmField var cheapestDeliveryFee: Double?,
    @SerializedName("reliable_cheapest_delivery_fee") @JvmField var reliableCheapestDeliveryFee: Boolean?,
    @SerializedName("free_delivery_text") @JvmField var freeDeliveryText: String?,
    @SerializedName("address") @JvmField var address: Address,
    @SerializedName("settings") @JvmField var settings: StoreSettings,
    @SerializedName("member_get_member") @JvmField var memberGetMember: Voucher?,
    @SerializedName("brand") @JvmField var brand: Brand?,
    @SerializedName("custompages") @JvmField var customPages: CustomPagesList?,
    @Expose(serialize = false) @JvmField var timestamp: Long?) : Parcelable, BasicStoreInterface {

    // Sent by the server with the store but not stored in a column.
    @Ignore @SerializedName("payment_settings") @JvmField var paymentSettings: PaymentSettings = PaymentSettings()
    // Starts at 1 and is never written to the parcel, so a Store rebuilt by createFromParcel
    // always holds 1 here, whatever the sender held.
    @Ignore @SerializedName("max_installments") @JvmField var maxInstallments: Int? = 1
    // Also left out of the parcel, so it returns to false on every createFromParcel.
    @Ignore @SerializedName("installments_enabled") @JvmField var installmentsEnabled: Boolean? = false

    // Reads settings on each access, so it follows any later change to the StoreSettings object or
    // its replacement.
    override val secondaryColor: String?
        get() = settings.secondaryColor

    override val showUnderageNotification: Boolean?
        get() = settings.showUnderageNotification

    // Plain pass-throughs to settings, returning whatever StoreSettings holds, null included.
    fun getSettingsValue(): String? {
        return settings.value
    }

    fun getSettingsFlag(): Boolean? {
        return settings.flag
    }

    // Fills every field with zero, empty or false. The exceptions are takeoutTime,
    // freeDeliveryText, memberGetMember, brand and customPages, which start null, and address and
    // settings, which get fresh default objects.
    constructor() : this(0, "", "", "", 0.0, 0.0, 0.0, 0, 0, "", "", "", false, 0, 0, "", false, false, false,
        0, false, null, 0.0, false, null, Address(), StoreSettings(), null, null, null, 0)

    // True only when both the store's deliveryStatus and settings.deliveryStatus equal 1. A null
    // store deliveryStatus compares unequal to 1 and gives false. Example: deliveryStatus 1 with
    // settings.deliveryStatus 0 gives false.
    fun isDeliveryOpen() = this.deliveryStatus == 1 && this.settings.deliveryStatus == 1

    override fun toString(): String {
        // Labels mix JSON key names and property names. The text covers every constructor property
        // but leaves out paymentSettings, maxInstallments and installmentsEnabled.
        return "Store(id=" + storeId + ", name=" + name + ", description=" + description + ", encoded_name=" + encodedName +
            ", lat=" + latitude + ", lng=" + longitude + ", minimum_order=" + minimumOrder + ", maxWaitingTime=" + maxWaitingTime +
            ", minWaitingTime=" + minWaitingTime + ", cover_photo=" + coverPhoto + ", logo_photo=" + logoPhoto +
            ", formatted_minimum_order=" + formattedMinimumOrder + ", iz_open_now=" + isOpenNow + ", delivery_status=" +
            deliveryStatus + ", can_order=" + canOrder + ", formatted_contact_telephone=" + formattedContactTelephone +
            ", onlinePaymentAvailable=" + onlinePaymentAvailable + ", offline_payment_available=" + offlinePaymentAvailable +
            ", save_card_available=" + saveCardAvailable + ", takeout_status=" + takeoutStatus + ", hide_address=" +
            hideAddress + ", takeoutTime=" + takeoutTime + ", cheapest_delivery_fee=" + cheapestDeliveryFee +
            ", reliable_cheapest_delivery_fee=" + reliableCheapestDeliveryFee + ", free_delivery_text=" + freeDeliveryText +
            ", address=" + address + ", settings=" + settings + ", member_get_member=" + memberGetMember + ", brand=" +
            brand + ", custompages=" + customPages + ", timestamp=" + timestamp + ")"
    }

    /*PARCELABLE*/
    override fun describeContents(): Int {
        // Returning 0 reports that the parcel holds no special object kinds such as file
        // descriptors.
        return 0
    }

    // Writes fields strictly in constructor order so that Creator can read them back as positional
    // constructor arguments. Adding, removing or reordering a field here without the same change
    // in createFromParcel shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(storeId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(encodedName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Nullable values use a two-slot pattern: an int flag 1 followed by the value, or a lone 0
        // for null. Example: minimumOrder 15.5 writes 1 then 15.5, while null writes just 0.
        if (minimumOrder != null) {
            parcel.writeInt(1)
            parcel.writeDouble(minimumOrder!!)
        } else {
            parcel.writeInt(0)
        }
        if (maxWaitingTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxWaitingTime!!)
        } else {
            parcel.writeInt(0)
        }
        if (minWaitingTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(minWaitingTime!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(coverPhoto)
        parcel.writeString(logoPhoto)
        parcel.writeString(formattedMinimumOrder)
        // Booleans become ints inside the flag pattern: true writes 1 then 1, false writes 1 then
        // 0, and null writes a single 0.
        if (isOpenNow != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isOpenNow!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (deliveryStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveryStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (canOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(canOrder!!)
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null, so the String fields need no presence flag.
        parcel.writeString(formattedContactTelephone)
        if (onlinePaymentAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(onlinePaymentAvailable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (offlinePaymentAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(offlinePaymentAvailable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (saveCardAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(saveCardAvailable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (takeoutStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(takeoutStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (hideAddress != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(hideAddress!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (takeoutTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(takeoutTime!!)
        } else {
            parcel.writeInt(0)
        }
        if (cheapestDeliveryFee != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cheapestDeliveryFee!!)
        } else {
            parcel.writeInt(0)
        }
        if (reliableCheapestDeliveryFee != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(reliableCheapestDeliveryFee!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(freeDeliveryText)
        // address and settings are non-null properties, so they are written with no flag and the
        // reader calls their CREATORs unconditionally.
        address.writeToParcel(parcel, 0)
        settings.writeToParcel(parcel, 0)
        // Nested nullable objects use the same flag. On 1 the reader hands the parcel to that
        // type's CREATOR, which must consume exactly what writeToParcel produced here.
        if (memberGetMember != null) {
            parcel.writeInt(1)
            memberGetMember?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (brand != null) {
            parcel.writeInt(1)
            brand?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (customPages != null) {
            parcel.writeInt(1)
            customPages?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // timestamp is written last and fills the reader's final constructor argument.
        if (timestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        } else {
            parcel.writeInt(0)
        }
    }

    // Kotlin evaluates constructor arguments left to right, so each read below consumes the next
    // slot in the order writeToParcel laid them down.
    class Creator : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // For flagged fields the first readInt is the presence flag, and the value slot is
            // read only when that flag is non-zero, matching the lone 0 written for null. For
            // Booleans a second readInt() != 0 turns the stored 1/0 back into true/false.
            return Store(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                if(parcel.readInt() != 0) parcel.readDouble() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readDouble() else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                Address.CREATOR.createFromParcel(parcel),
                StoreSettings.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() != 0) Voucher.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) Brand.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) CustomPagesList.CREATOR.createFromParcel(parcel) as CustomPagesList else null,
                if(parcel.readInt() != 0) parcel.readLong() else null)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A single shared Creator instance serves every read, published as a public static field
         * on Store.
         */
        @JvmField val CREATOR: Parcelable.Creator<Store> = Creator()
    }
}
