/*
 * Describes a store's currency, colours and ordering options, filled from server JSON by Gson and
 * passed between Android components as a Parcelable. Only the constructor properties go through
 * the parcel, and only they take part in the data class's equals, hashCode, copy and toString. The
 * @Ignore properties declared in the body are left out of both, so they are null after
 * unparcelling. writeToParcel and CREATOR must list the same fields in the same order, because a
 * read out of step shifts every later value.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.Ignore
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A store's settings, kept in store_settings and embedded in store under the `_settings_` prefix.
 * Parcel layout is positional: writeToParcel and CREATOR read and write the same fields in order.
 */
@SuppressLint("ParcelCreator")
data class StoreSettings(
    @Expose(serialize = false) @JvmField var uid: Long? = null,
    @SerializedName("currency") @JvmField var currency: String = "",
    @SerializedName("primary_color") @JvmField var primaryColor: String = "",
    @SerializedName("secondary_color") @JvmField var secondaryColor: String = "",
    @SerializedName("font_color") @JvmField var fontColor: String = "",
    @SerializedName("background_color") @JvmField var backgroundColor: String = "",
    @SerializedName("accept_scheduled_orders") @JvmField var acceptScheduledOrders: Int? = null,
    @SerializedName("show_user_document_invoice") @JvmField var showUserDocumentInvoice: Boolean? = null,
    @SerializedName("only_scheduled_orders") @JvmField var onlyScheduledOrders: Int? = null,
    @SerializedName("google_pay_enabled") @JvmField var googlePayEnabled: Boolean? = null,
    @SerializedName("google_pay_merchant_id") @JvmField var googlePayMerchantId: String? = null,
    @SerializedName("free_delivery_minimum_order") @JvmField var freeDeliveryMinimumOrder: Double? = null,
    @SerializedName("show_underage_notification") @JvmField var showUnderageNotification: Boolean? = null,
    @SerializedName("discount_for_cash_payment") @JvmField var discountForCashPayment: Double? = null
) : Parcelable {

    // Sent by the server with the settings but not stored in a column.
    @Ignore @SerializedName("delivery_status") @JvmField var deliveryStatus: Int? = null
    /**
     * Like the other body properties, this one is neither parcelled nor compared by equals, so two
     * settings that differ only here are equal.
     */
    @Ignore @SerializedName("value") @JvmField var value: String? = null
    @Ignore @SerializedName("flag") @JvmField var flag: Boolean? = null
    @Ignore @SerializedName("schedule_text") @JvmField var scheduleText: String? = null
    @Ignore @SerializedName("payment_note") @JvmField var paymentNote: String? = null
    @Ignore @SerializedName("change_limit") @JvmField var changeLimit: Double? = null
    @Ignore @SerializedName("categories_color") @JvmField var categoriesColor: String? = null

    // Scheduled orders are taken when the store accepts them (1), the same flag the schedule screen reads.
    fun isScheduleEnabled() = acceptScheduledOrders == 1
    /**
     * Although it is declared after isScheduleEnabled, it is handled like the other body
     * properties: Gson fills it by name, but it is not parcelled.
     */
    @Ignore @SerializedName("title") @JvmField var title: String? = null

    override fun describeContents() = 0

    // Nullable numbers and flags are written as a presence int (1 = present) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        // The five non-null strings are written as they are, and createFromParcel replaces a null
        // read with "", which matches the constructor defaults.
        dest.writeString(currency)
        dest.writeString(primaryColor)
        dest.writeString(secondaryColor)
        dest.writeString(fontColor)
        dest.writeString(backgroundColor)
        acceptScheduledOrders?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // A Boolean is written as presence and then 1 or 0. False writes 1, 0, true writes 1, 1,
        // and null writes 0 alone. The reader turns the second int back into a Boolean with != 0.
        showUserDocumentInvoice?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        onlyScheduledOrders?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        googlePayEnabled?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        // The merchant id is a nullable String, so it is written with no presence flag because
        // writeString and readString carry null themselves. The reader keeps it null instead of
        // defaulting to "".
        dest.writeString(googlePayMerchantId)
        // For example, a freeDeliveryMinimumOrder of 25.0 writes 1 and then the double 25.0, while
        // a null value writes only 0.
        freeDeliveryMinimumOrder?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        showUnderageNotification?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        discountForCashPayment?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSettings> = object : Parcelable.Creator<StoreSettings> {
            // Reads in the exact order writeToParcel wrote: uid, the five strings, then the
            // accept, invoice, only-scheduled and googlePayEnabled flags, the merchant id, the
            // minimum order, the underage flag and the cash discount.
            override fun createFromParcel(parcel: Parcel) = StoreSettings(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null)

            override fun newArray(size: Int): Array<StoreSettings?> = arrayOfNulls(size)
        }
    }
}
