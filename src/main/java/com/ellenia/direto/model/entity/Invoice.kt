/*
 * Holds the customer's invoice choice and tax document, and passes them between Android components
 * as a Parcelable. writeToParcel writes receiveInvoice, registeredDocument and id in that order.
 * CREATOR reads them back in the same order into the primary constructor, so the two must change
 * together. from() builds a replacement that keeps an existing row's id.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The customer's tax document for invoices, one row of the invoice table.
 */
@SuppressLint("ParcelCreator")
data class Invoice(
    @SerializedName("is_registered_invoice") val receiveInvoice: Int?,
    @SerializedName("registered_document") val registeredDocument: String?,
    @SerializedName("id") val id: Long? = null
) : Parcelable {

    // Room's column order: id, is_registered_invoice, registered_document.
    constructor(id: Long?, receiveInvoice: Int?, registeredDocument: String?) : this(receiveInvoice, registeredDocument, id)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value. A receiveInvoice of 1
        // writes 1, 1, while null writes only 0, which createFromParcel turns back into null.
        receiveInvoice?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(registeredDocument)
        id?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
    }

    companion object {
        /**
         * The same stored invoice (its id) with new values.
         */
        @JvmStatic
        fun from(invoice: Invoice?, receiveInvoice: Int?, registeredDocument: String?) =
            Invoice(receiveInvoice, registeredDocument, invoice?.id)

        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = object : Parcelable.Creator<Invoice> {
            override fun createFromParcel(parcel: Parcel) = Invoice(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null)

            override fun newArray(size: Int): Array<Invoice?> = arrayOfNulls(size)
        }
    }
}
