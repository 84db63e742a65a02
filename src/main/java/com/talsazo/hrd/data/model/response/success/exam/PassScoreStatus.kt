/*
 * Holds an exam pass result from JSON: score strings, integer status codes, a regrade flag, update
 * timestamps and per-section progress. writeToParcel and the Parcel constructor must stay in step
 * field for field, since the parcel carries no names. Nullable Ints and the Boolean get a 0/1
 * presence flag, strings go through writeString directly, and each section is delegated to
 * ProgressSectionList's own writer and CREATOR.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PassScoreStatus(

	@field:SerializedName("api")
	val api: String?,

	@SerializedName("config_datetime_update")
	val conFigDateTimeUpdate: String?,

	@SerializedName("datetime_update")
	val dateTimeUpdate: String?,

	@SerializedName("progress_section_list")
	val progressSectionList: List<ProgressSectionList>?,

	@SerializedName("dict_datetime_update")
	val dictDateTimeUpdate: String?,

	@SerializedName("status")
	val status: Int?,

	@SerializedName("full_score")
	val fullScore: String?,

	@SerializedName("user_score")
	val userScore: String?,

	@SerializedName("detail")
	val detail: String?,

	@SerializedName("is_regrade")
	val is_regrade: Boolean?,

	@SerializedName("old_score")
	val oldScore: String?,

	@SerializedName("status_overall_score")
	val statusOverallScore: Int?

) : Parcelable {
	/**
	 * Arguments are evaluated in declaration order, so each read consumes the next value that
	 * writeToParcel produced for the matching field.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null
			else parcel.readInt().let { size ->
				ArrayList<ProgressSectionList>(size).also { result ->
					repeat(size) {
						result.add(ProgressSectionList.CREATOR.createFromParcel(parcel))
					}
				}
			},
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(api)
		dest.writeString(conFigDateTimeUpdate)
		dest.writeString(dateTimeUpdate)
		// A list of two sections writes 1, then 2, then both section records one after another. An
		// empty list writes 1 and 0, which reads back as an empty list rather than null.
		progressSectionList.let { result ->
			if (result == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(result.size)
				result.forEach { it.writeToParcel(dest, flags) }
			}
		}
		dest.writeString(dictDateTimeUpdate)
		if (status == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(status)
		}
		dest.writeString(fullScore)
		dest.writeString(userScore)
		dest.writeString(detail)
		// Booleans travel as two ints: true becomes 1,1, false becomes 1,0, and null is a lone 0.
		if (is_regrade == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (is_regrade) 1 else 0)
		}
		dest.writeString(oldScore)
		if (statusOverallScore == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(statusOverallScore)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PassScoreStatus> {
		override fun createFromParcel(parcel: Parcel): PassScoreStatus {
			return PassScoreStatus(parcel)
		}

		override fun newArray(size: Int): Array<PassScoreStatus?> {
			return arrayOfNulls(size)
		}
	}
}
