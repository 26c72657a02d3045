/*
 * Groups a list of Option entries with their choice settings, filled from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one
 * field order. Strings go directly, nullable longs are preceded by a 1/0 presence flag, and the
 * options list is written as a flag, a count, then each Option's own parcel form in sequence.
 * Reading therefore depends on Option consuming exactly what Option.writeToParcel produced.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Property (
		@Expose(serialize = false) @JvmField var uid: Long ?,
		@SerializedName("id") @JvmField var id: String?,
		@SerializedName("name") @JvmField var name: String?,
		@SerializedName("price_calculation_type") @JvmField var priceCalculationType: String?,
		@SerializedName("description") @JvmField var description: String?,
		@SerializedName("choice_type") @JvmField var choiceType: String?,
		@SerializedName("combo_max_choices") @JvmField var comboMaxChoices: String?,
		@SerializedName("combo_min_choices") @JvmField var comboMinChoices: String?,
		@Expose(serialize = false) @JvmField var itemsId: Long ?,
		@SerializedName("view_order") @JvmField var viewOrder: Long ?,
		@SerializedName("options") @JvmField var options: List<Option>?) : Parcelable{

	/**
	 * The no-argument form sets uid and itemsId to 0 rather than null, strings to empty, viewOrder
	 * to null and options to an empty list, so a default instance writes flag 1 for uid, itemsId
	 * and options.
	 */
	constructor() : this(0L, "", "", "", "", "", "", "", 0L, null, ArrayList<Option>())

	//choice types
	val isRadio : Boolean
	get() = "RADIO" == choiceType

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A null options list is written as a single 0, while an empty one is written as 1 followed by
	 * count 0, and createFromParcel restores these as null and an empty list respectively.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (uid != null) {
			dest.writeInt(1)
			dest.writeLong(uid!!)
		} else
			dest.writeInt(0)
		dest.writeString(id)
		dest.writeString(name)
		dest.writeString(priceCalculationType)
		dest.writeString(description)
		dest.writeString(choiceType)
		dest.writeString(comboMaxChoices)
		dest.writeString(comboMinChoices)
		if (itemsId != null) {
			dest.writeInt(1)
			dest.writeLong(itemsId!!)
		} else
			dest.writeInt(0)
		if (viewOrder != null) {
			dest.writeInt(1)
			dest.writeLong(viewOrder!!)
		} else
			dest.writeInt(0)
		if (options != null) {
			dest.writeInt(1)
			dest.writeInt(options!!.size)
			// Each option writes its fields inline with no length prefix, so the reader must
			// decode them back to back in the same order.
			for (option in options!!) {
				option.writeToParcel(dest, 0)
			}
		} else
			dest.writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<Property> {

		override fun createFromParcel(`in`: Parcel): Property {
			val uid: Long?

			if (`in`.readInt() != 0)
				uid = `in`.readLong()
			else
				uid = null
			val id = `in`.readString()
			val name = `in`.readString()
			val priceCalculationType = `in`.readString()
			val description = `in`.readString()
			val choiceType = `in`.readString()
			val comboMaxChoices = `in`.readString()
			val comboMinChoices = `in`.readString()
			val itemsId: Long?
			if (`in`.readInt() != 0)
				itemsId = `in`.readLong()
			else
				itemsId = null
			val viewOrder: Long?
			if (`in`.readInt() != 0)
				viewOrder = `in`.readLong()
			else
				viewOrder = null
			// It stays null when the flag is 0, matching a null list on the writing side.
			var options : ArrayList<Option>? = null
			if (`in`.readInt() != 0) {
				val size = `in`.readInt()
				options = ArrayList(size)
				// The loop counts down from size to 1, running exactly size times; for size 3 it
				// reads three Options in the order they were written, and for size 0 it reads
				// none.
				for (i in size downTo 1)
					options.add(Option.createFromParcel(`in`))
			}
			return Property(uid,id,name,priceCalculationType,description,choiceType,
					comboMaxChoices,comboMinChoices,itemsId,viewOrder,options)
		}

		override fun newArray(size: Int): Array<Property?> {
			return arrayOfNulls(size)
		}
	}
}
