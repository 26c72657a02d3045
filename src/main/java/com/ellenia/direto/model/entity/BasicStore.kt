/*
 * Carries a store's id, names, colors and underage-notice flag, exposes some of them through
 * BasicStoreInterface, and can be passed in a Parcel through writeToParcel and the nested Creator.
 * equals and hashCode are written out over all seven fields, so two instances with the same values
 * compare equal and hash alike. The parcel layout is the six plain fields in order, then a
 * presence int and, when present, a 0 or 1 int for the nullable Boolean.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class BasicStore(
    private val id: Long,

    override val encodedName: String?,

    private val name: String?,

    override val secondaryColor: String?,

    private val backgroundColor: String?,

    private val fontColor: String?,

    override val showUnderageNotification: Boolean?

) : BasicStoreInterface, Parcelable {

    /**
     * Gives an instance with id 0, empty strings and the flag false.
     */
    constructor(): this(0, "", "", "", "", "", false)

    /**
     * Exposes the private id through the interface.
     */
    override val storeId: Long
        get() = this.id

    override fun toString(): String {
        return "BasicStore(id=$id, encoded_name=$encodedName, name=$name, secondary_color=$secondaryColor, background_color=$backgroundColor, font_color=$fontColor, show_underage_notification=$showUnderageNotification)"
    }

    /**
     * Null fields contribute 0 to the usual 31-multiplier combination, which keeps the hash
     * consistent with equals over the same seven fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (encodedName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (secondaryColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (fontColor?.hashCode() ?: 0)
        result = 31 * result + (showUnderageNotification?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other BasicStoreInterface implementations are never equal to a BasicStore, even when
        // their values match.
        if (other == null || !(other is BasicStore)) return false
        return id == other.id && encodedName == other.encodedName
                && name == other.name && secondaryColor == other.secondaryColor
                && backgroundColor == other.backgroundColor && fontColor == other.fontColor
                && showUnderageNotification == other.showUnderageNotification
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(encodedName)
        dest.writeString(name)
        dest.writeString(secondaryColor)
        dest.writeString(backgroundColor)
        dest.writeString(fontColor)
        // Presence marker first, then the value itself
        if (showUnderageNotification != null) {
            dest.writeInt(1)
            // true is written as 1 and false as 0; on reading, any nonzero value becomes true.
            dest.writeInt(if (showUnderageNotification) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BasicStore> {
        /**
         * Named arguments run in the order written, so this list is the read order; e.g. markers 1
         * then 0 give false, and a single 0 gives null.
         */
        override fun createFromParcel(source: Parcel): BasicStore {
            return BasicStore(
                id = source.readLong(),
                encodedName = source.readString(),
                name = source.readString(),
                secondaryColor = source.readString(),
                backgroundColor = source.readString(),
                fontColor = source.readString(),
                showUnderageNotification = if (source.readInt() != 0) source.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<BasicStore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicStore> = Creator()
    }
}
