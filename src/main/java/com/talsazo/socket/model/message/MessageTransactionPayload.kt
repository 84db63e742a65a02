/*
 * Parcelable reaction payload with an optional type, emoji, reacting account and method code.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: type, emoji,
 * account, method. Each nullable Int and the account is preceded by an int presence flag.
 */
package com.talsazo.socket.model.message

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class MessageTransactionPayload(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("emoji") val emoji: String? = null,
    @SerializedName("account") var account: ReceiverPayload? = null,
    @SerializedName("method") val method:Int? = null,
): Parcelable {

    enum class Method(val value:Int){
        Remove(-1),
        React(1)
    }
    /**
     * Each flag is read before its value, so a 0 consumes only the flag. For type=7 the parcel
     * holds 1 and then 7, and both are read here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ReceiverPayload.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(emoji)
        if (account == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The account is written inline with no class header, so the constructor rebuilds it
            // directly through ReceiverPayload.CREATOR after reading its flag.
            account!!.writeToParcel(dest, flags)
        }

        if (method == null){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(method)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Creator<MessageTransactionPayload> {
        override fun createFromParcel(parcel: Parcel) = MessageTransactionPayload(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MessageTransactionPayload>(size)
    }
}
