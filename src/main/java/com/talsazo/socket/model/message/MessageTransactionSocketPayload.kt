/*
 * Gson-mapped, Parcelable body for a message transaction. It names the target message group and
 * message, a required type, and an optional emoji and method.
 */
package com.talsazo.socket.model.message

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class MessageTransactionSocketPayload(
	@SerializedName("message_group_id") val messageGroupId: Int?,
	@SerializedName("message_id") val messageId: String?,
	@SerializedName("type") val type: Int,
	@SerializedName("emoji") val emoji: String? = null,
	@SerializedName("method") val method: Int? = null
): Parcelable {
	/**
	 * Reads in writeToParcel's order. Only messageGroupId and method have a leading 0/1 presence
	 * flag, while messageId and emoji depend on readString giving back null for a written null.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (messageGroupId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(messageGroupId)
		}
		dest.writeString(messageId)
		// Because type is non-nullable, it is written bare, with no presence flag before it.
		dest.writeInt(type)
		dest.writeString(emoji)

		if (method == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(method)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR: Creator<MessageTransactionSocketPayload> {
		override fun createFromParcel(parcel: Parcel) = MessageTransactionSocketPayload(parcel)
		override fun newArray(size: Int) = arrayOfNulls<MessageTransactionSocketPayload>(size)
	}
}
