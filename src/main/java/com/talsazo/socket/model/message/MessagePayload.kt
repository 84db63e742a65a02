/*
 * Holds one chat message received over the socket, mapped from JSON by Gson through the
 * SerializedName keys, and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable Int or object
 * is preceded by an int flag: 0 for null, 1 for present. A reference can nest another
 * MessagePayload, so parceling recurses through it.
 */
package com.talsazo.socket.model.message

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.socket.model.BaseSocketModel
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class MessagePayload(
  @SerializedName("id") val id: String? = null,
  @SerializedName("fid") val fid: String? = null,
  @SerializedName("message_group_id") val messageGroupId: Int? = null,
  @SerializedName("type") val type: Int? = null,
  @SerializedName("status") val status: Int? = null,
  @SerializedName("ref") val ref: MessageRefPayload? = null,
  @SerializedName("payload") val payload: ExternalPayload? = null,
  @SerializedName("value") val value: String? = null,
  @SerializedName("datetime_create") val datetimeCreate: String? = null,
  @SerializedName("owner") val owner: ReceiverPayload? = null,
  @SerializedName("is_pinned") var isPinned: Boolean = false,
  @SerializedName("feeling") var feeling: MessageTransactionPayload? = null,
  @SerializedName("feeling_count") var feelingCount: MessageFeelingCount? = null,
  @SerializedName("account_read_list") var accountReadList: MessageAccountsRead? = null
) : BaseSocketModel<MessagePayload>, Parcelable {
  /**
   * Returns true when any of fid, type, status or datetimeCreate is missing; the other fields may
   * be null without changing the result.
   */
  override fun isNull(): Boolean {
    return fid == null || type == null || status == null || datetimeCreate == null
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Strings need no flag, because writeString records null itself and readString gives it back
    // as null.
    dest.writeString(id)
    dest.writeString(fid)
    // A 0 flag alone stands for null. For messageGroupId 7 the parcel gets 1 then 7. For null it
    // gets only 0.
    if (messageGroupId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(messageGroupId)
    }
    if (type == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(type)
    }
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(status)
    }
    if (ref == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      ref.writeToParcel(dest, flags)
    }
    if (payload == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      payload.writeToParcel(dest, flags)
    }
    dest.writeString(value)
    dest.writeString(datetimeCreate)
    if (owner == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      owner.writeToParcel(dest, flags)
    }
    // The non-null Boolean is stored as 1 or 0 with no presence flag, which matches readInt() != 0
    // on the reading side.
    dest.writeInt(if (isPinned) 1 else 0)
    if (feeling == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // feeling is a var, so Kotlin cannot smart-cast it after the null check; the !! restates
      // that check.
      feeling!!.writeToParcel(dest, flags)
    }
    if (feelingCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      feelingCount!!.writeToParcel(dest, flags)
    }
    if (accountReadList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      accountReadList!!.writeToParcel(dest, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Points from a message to another message, carried as a type number and an optional nested
   * MessagePayload.
   */
  data class MessageRefPayload(
    @SerializedName("type") var type: Int,
    @SerializedName("message_payload") var messagePayload: MessagePayload?
  ) : Parcelable {
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
      // type is non-null and written bare. The nested message uses the same 0/1 flag and recurses
      // into MessagePayload.writeToParcel.
      dest.writeInt(type)
      if (messagePayload == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        messagePayload!!.writeToParcel(dest, flags)
      }

    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageRefPayload> {
      override fun createFromParcel(parcel: android.os.Parcel): MessageRefPayload {
        // Arguments are evaluated in order, so type is read before the flag, matching
        // writeToParcel.
        return MessageRefPayload(
          parcel.readInt(),
          if (parcel.readInt() == 0) null else MessagePayload.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<MessageRefPayload?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<MessagePayload> {
    override fun createFromParcel(parcel: Parcel): MessagePayload {
      // Every argument reads in the order writeToParcel wrote, so reordering either side shifts
      // all later reads. Each flag readInt runs first, and the value is read only when the flag
      // was nonzero.
      return MessagePayload(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else MessageRefPayload.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExternalPayload.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ReceiverPayload.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MessageTransactionPayload.CREATOR.createFromParcel(
          parcel
        ),
        if (parcel.readInt() == 0) null else MessageFeelingCount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MessageAccountsRead.CREATOR.createFromParcel(parcel)
      )
    }

    /**
     * Allocates an all-null array of the requested size, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<MessagePayload?> {
      return arrayOfNulls(size)
    }
  }
}
