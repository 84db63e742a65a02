/*
 * Holds one exam section's progress from JSON: status, question count, id, score strings, name,
 * description and regrade data. It is parcelled on its own or as an element of PassScoreStatus's
 * section list, so its writer and reader must consume exactly the same number of values, or every
 * later field in the enclosing parcel shifts.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProgressSectionList(

	@field:SerializedName("status")
	val status: Int?,

	@field:SerializedName("count_question")
	val countQuestion: Int?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("full_score")
	val fullScore: String?,

	@field:SerializedName("pass_score")
	val passScore: String?,

	@field:SerializedName("user_score")
	val userScore: String?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("desc")
	val desc: String?,

	@field:SerializedName("is_regrade")
	val is_regrade: Boolean?,

	@field:SerializedName("old_score")
	val old_score: String?
) : Parcelable {
	/**
	 * Reads three flagged Ints, five strings, a flagged Boolean and a final string, mirroring
	 * writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
			parcel.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// For example, status null and countQuestion 5 produce 0, then 1, 5. The reader sees 0 and
		// reads no value for status.
		if (status == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(status)
		}
		if (countQuestion == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(countQuestion)
		}
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(id)
		}
		dest.writeString(fullScore)
		dest.writeString(passScore)
		dest.writeString(userScore)
		dest.writeString(name)
		dest.writeString(desc)
		if (is_regrade == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (is_regrade) 1 else 0)
		}
		dest.writeString(old_score)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProgressSectionList> {
		override fun createFromParcel(parcel: Parcel): ProgressSectionList {
			return ProgressSectionList(parcel)
		}

		override fun newArray(size: Int): Array<ProgressSectionList?> {
			return arrayOfNulls(size)
		}
	}
}
