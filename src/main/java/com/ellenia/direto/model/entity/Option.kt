/*
 * Holds one selectable option, filled from JSON by Gson through its SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order. Strings are written directly. Each nullable number is preceded by an int
 * flag, 1 when present and 0 when null, so the reader knows whether a value follows. Property
 * embeds Options in its own parcel by calling these two methods directly.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Option(
		@Expose(serialize = false) @JvmField var uid: Long?,
		@SerializedName("id") @JvmField var id: String?,
		@SerializedName("name") @JvmField var name: String?,
		@SerializedName("price") @JvmField var price: Double?,
		@SerializedName("amount") @JvmField var amount: Int?,
		@SerializedName("max_choices") @JvmField var maxChoices: Int?,
		@SerializedName("min_choices") @JvmField var minChoices: Int?,
		@SerializedName("description") @JvmField var description: String?,
		@SerializedName("status") @JvmField var status: String?,
		@Expose(serialize = false) @JvmField var propertiesId: Long?,
		@SerializedName("view_order") @JvmField var viewOrder: Long?) : Parcelable {

	/**
	 * The no-argument form leaves the numbers null and sets id, name and description to empty
	 * strings, so amountQuantity still yields 1.
	 */
	constructor() : this(null, "", "", null, null, null, null, "", null, null, null)

	/**
	 * A null amount counts as 1, while an explicit 0 is returned as 0.
	 */
	val amountQuantity: Int
		get() = if (amount != null) {
			amount!!
		} else 1


	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The field order here is the parcel format, so a field added or moved must change
	 * createFromParcel in the same spot, or every later read shifts. For example, a price of 2.5
	 * writes 1 then 2.5, while a null price writes only 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (uid != null) {
			dest.writeInt(1)
			dest.writeLong(uid!!)
		} else
			dest.writeInt(0)
		dest.writeString(id)
		dest.writeString(name)
		if (price != null) {
			dest.writeInt(1)
			dest.writeDouble(price!!)
		} else
			dest.writeInt(0)
		if (amount != null) {
			dest.writeInt(1)
			dest.writeInt(amount!!)
		} else
			dest.writeInt(0)
		if (maxChoices != null) {
			dest.writeInt(1)
			dest.writeInt(maxChoices!!)
		} else
			dest.writeInt(0)
		if (minChoices != null) {
			dest.writeInt(1)
			dest.writeInt(minChoices!!)
		} else
			dest.writeInt(0)
		dest.writeString(description)
		dest.writeString(status)
		if (propertiesId != null) {
			dest.writeInt(1)
			dest.writeLong(propertiesId!!)
		} else
			dest.writeInt(0)
		if (viewOrder != null) {
			dest.writeInt(1)
			dest.writeLong(viewOrder!!)
		} else
			dest.writeInt(0)
	}

	/**
	 * It is named CREATOR so the framework finds the creator on the class, and Property also calls
	 * it to read nested options.
	 */
	companion object CREATOR : Parcelable.Creator<Option> {
		override fun createFromParcel(`in`: Parcel): Option {
			// Each flag int is read first, and any nonzero value means the following value is
			// present.
			val uid: Long?
			if (`in`.readInt() != 0)
				uid = `in`.readLong()
			else
				uid = null
			val id = `in`.readString()
			val name = `in`.readString()
			val price: Double?
			if (`in`.readInt() != 0)
				price = `in`.readDouble()
			else
				price = null
			val amount: Int?
			if (`in`.readInt() != 0)
				amount = `in`.readInt()
			else
				amount = null
			val maxChoices: Int?
			if (`in`.readInt() != 0)
				maxChoices = `in`.readInt()
			else
				maxChoices = null
			val minChoices: Int?
			if (`in`.readInt() != 0)
				minChoices = `in`.readInt()
			else
				minChoices = null
			val description = `in`.readString()
			val status = `in`.readString()
			val propertiesId: Long?
			if (`in`.readInt() != 0)
				propertiesId = `in`.readLong()
			else
				propertiesId = null
			val viewOrder: Long?
			if (`in`.readInt() != 0)
				viewOrder = `in`.readLong()
			else
				viewOrder = null
			return Option(uid, id, name, price, amount, maxChoices, minChoices, description,
					status, propertiesId, viewOrder)
		}

		/**
		 * Returns an array of nulls for the framework to fill.
		 */
		override fun newArray(size: Int): Array<Option?> {
			return arrayOfNulls(size)
		}
	}

}
