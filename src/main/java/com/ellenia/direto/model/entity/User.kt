/*
 * Represents an app user that Gson maps from server JSON keys and that passes between Android
 * components as a Parcelable. uid has no SerializedName and is marked with Expose(serialize =
 * false), unlike the server-keyed fields. writeToParcel and Creator.createFromParcel must list the
 * fields in the same order. Only id carries a 1/0 presence flag, because the String fields rely on
 * writeString and readString carrying null.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.utils.TextHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class  User(
    @Expose(serialize = false) @JvmField var uid: Long,
    @SerializedName("id") @JvmField var id: Long?,
    @SerializedName("email") @JvmField var email: String?,
    @SerializedName("document") @JvmField var document: String?,
    @SerializedName("first_name") @JvmField var firstName: String?,
    @SerializedName("last_name") @JvmField var lastName: String?,
    @SerializedName("telephone") @JvmField var telephone: String?,
    @SerializedName("birth_date") @JvmField var birthDate: String?,
    @SerializedName("password") private var password: String?,
    @SerializedName("description") private var description: String?,
    @SerializedName("facebook_id") @JvmField var facebookId: String?) : Parcelable {

    /**
     * Defaults uid to 1, id to 0 and every String to empty, so a default User has a non-null
     * firstName for getFullName.
     */
    constructor() : this(1, 0, "", "", "", "", "", "", "", "", "")

    /**
     * firstName must be non-null, because !! throws otherwise. A space and lastName are appended
     * only when TextHelper.firstNonEmpty(lastName) returns a non-empty string.
     */
    fun getFullName() = firstName!! + if (TextHelper.firstNonEmpty(lastName).isNotEmpty()) " " + lastName!! else ""

    override fun toString(): String {
        return "User(uid=" + uid + ", id=" + id + ", email=" + email + ", document=" + document + ", first_name=" +
            firstName + ", last_name=" + lastName + ", telephone=" + telephone + ", birth_date=" + birthDate +
            ", password=" + password + ", description=" + description + ", facebook_id=" + facebookId + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /*PARCELABLE*/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        // The server id may be null, so it is written as flag 1 then the long, or as a lone 0. The
        // reader checks the flag before reading the long.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings go out in constructor order, including the private password and description, so
        // all of them survive parcelling.
        parcel.writeString(email)
        parcel.writeString(document)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(telephone)
        parcel.writeString(birthDate)
        parcel.writeString(password)
        parcel.writeString(description)
        parcel.writeString(facebookId)
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Arguments are evaluated left to right, matching the write order: uid, then the id flag
         * and value, then the nine strings.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readLong(),
                if(parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
