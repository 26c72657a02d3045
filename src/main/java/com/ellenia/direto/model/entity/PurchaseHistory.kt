/*
 * Represents one past order as received in JSON, parcelled for passing between Android components,
 * and supplies a helper that turns a status code into display text and a color. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field. Nullable numbers, isScheduled and the
 * address carry a 1/0 presence flag, and strings are written directly. Items is always written
 * with no flag because it is not nullable. Nested ItemsList and Address data go through their own
 * writeToParcel and creators, so their parcel formats must stay in step with this one.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.util.Pair

import com.ellenia.hotCrocPizza.R
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class PurchaseHistory(@SerializedName("id") @JvmField var id: Long?,
                           @SerializedName("store_id") @JvmField var storeId: Long?,
                           @SerializedName("timestamp") @JvmField var timestamp: Long?,
                           @SerializedName("status") @JvmField var status: String?,
                           @SerializedName("status_string") @JvmField var statusString: String?,
                           @SerializedName("total") @JvmField var total: String?,
                           @SerializedName("payment") @JvmField var payment: String?,
                           @SerializedName("is_scheduled") @JvmField var isScheduled: Boolean?,
                           @SerializedName("items") @JvmField var items: ItemsList,
                           @SerializedName("address") @JvmField var address: Address?) : Parcelable {

    /**
     * This form is for callers without a status string; it passes null for statusString and keeps
     * the other arguments in their places.
     */
    constructor(id: Long?,
                storeId: Long?,
                timestamp: Long?,
                status: String?,
                total: String?,
                payment: String?,
                isScheduled: Boolean?,
                items: ItemsList,
                address: Address?) : this(id, storeId, timestamp, status, null, total, payment, isScheduled, items, address)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the format createFromParcel reads, and changing one side alone
     * misaligns every field after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else
            dest.writeInt(0)
        if (storeId != null) {
            dest.writeInt(1)
            dest.writeLong(storeId!!)
        } else
            dest.writeInt(0)
        if (timestamp != null) {
            dest.writeInt(1)
            dest.writeLong(timestamp!!)
        } else
            dest.writeInt(0)
        dest.writeString(status)
        dest.writeString(statusString)
        dest.writeString(total)
        dest.writeString(payment)
        // A present isScheduled takes two ints, flag 1 then 1 for true or 0 for false, while null
        // writes only 0, so false and null stay distinct.
        if (isScheduled != null) {
            dest.writeInt(1)
            dest.writeInt(if (isScheduled!!) 1 else 0)
        } else
            dest.writeInt(0)
        // There is no presence flag for items; the property is non-null, so its parcel data always
        // follows payment directly.
        items.writeToParcel(dest, 0)
        // Address data follows only when flag 1 is written, and a null address writes a single 0.
        if (address != null) {
            dest.writeInt(1)
            address!!.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseHistory> {

        override fun createFromParcel(`in`: Parcel): PurchaseHistory {
            val id: Long?
            if (`in`.readInt() != 0)
                id = `in`.readLong()
            else
                id = null
            val storeId: Long?
            if (`in`.readInt() != 0)
                storeId = `in`.readLong()
            else
                storeId = null
            val timestamp: Long?
            if (`in`.readInt() != 0)
                timestamp = `in`.readLong()
            else
                timestamp = null
            val status = `in`.readString()
            val statusString = `in`.readString()
            val total = `in`.readString()
            val payment = `in`.readString()
            // Reads the flag, then the value int, and any nonzero value becomes true.
            val isScheduled: Boolean?
            if (`in`.readInt() != 0)
                isScheduled = `in`.readInt() != 0
            else
                isScheduled = null
            // Items are read unconditionally, matching the flagless write.
            val items = ItemsList.CREATOR.createFromParcel(`in`) as ItemsList
            // Address is read through its creator only when the flag is nonzero.
            val address: Address?
            if (`in`.readInt() != 0)
                address = Address.CREATOR.createFromParcel(`in`)
            else
                address = null
            return PurchaseHistory(id, storeId, timestamp, status, statusString, total, payment, isScheduled, items, address)
        }

        override fun newArray(size: Int): Array<PurchaseHistory?> {
            return arrayOfNulls(size)
        }

        /**
         * Maps an order status code to a pair of display text and a color resource id. The color
         * starts as red_warning, which WAITING and SCHEDULED keep. An unrecognized status gets an
         * empty string and button_blue. For example, IN_TRANSIT with isTakeout true gives the
         * ready-for-takeout text with button_blue, and with false it gives the on-the-way text.
         */
        fun getStatusStyle(context: Context, status: String, isTakeout: Boolean): Pair<String, Int> {
            var string = ""
            var color = R.color.red_warning

            when (status) {
                "WAITING" -> {
                    string = context.getString(R.string.status_waiting)
                }
                "APPROVED" -> {
                    string = context.getString(R.string.status_approved)
                    color = R.color.green
                }
                "REJECTED" -> {
                    string = context.getString(R.string.status_rejected)
                    color = R.color.gray
                }
                "IN_TRANSIT" -> {
                    // Only IN_TRANSIT depends on isTakeout.
                    string = if (isTakeout) context.getString(R.string.status_ready_for_takeout) else context.getString(R.string.status_on_the_way)
                    color = R.color.button_blue
                }
                "DONE" -> {
                    string = context.getString(R.string.status_finished)
                    color = R.color.button_blue
                }
                "SCHEDULED" -> {
                    string = context.getString(R.string.status_scheduled)
                }
                else -> {
                    // Unknown codes keep the empty text set at the start.
                    color = R.color.button_blue
                }
            }
            return Pair(string, color)
        }
    }
}
