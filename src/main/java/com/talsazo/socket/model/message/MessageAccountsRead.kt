/*
 * Holds a count and a list of accounts with their read times, filled by Gson from snake_case JSON
 * and passed between Android components as a Parcelable. The outer writeToParcel writes total,
 * then the list size, then each account in turn. The outer CREATOR reads that same sequence back
 * and hands each entry to the nested account CREATOR, so the write and read sides must keep the
 * same field order.
 */
package com.talsazo.socket.model.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageAccountsRead(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("results")
    val results: MutableList<MessageAccount> = arrayListOf()
) :Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        // The size is written before the entries so createFromParcel knows how many accounts to
        // read; an empty list writes only 0 here.
        dest.writeInt(results.size)
        results.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class MessageAccount(
            @SerializedName("account_id")
            val accountId: Int? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("image")
            val image: String? = null,
            @SerializedName("image_url")
            var imageUrl: String? = null,
            @SerializedName("datetime_read")
            val datetimeRead: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading 0 marks a null account id, 1 marks a present one
            if (accountId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(accountId)
            }
            // The four strings follow the id flag in this exact order, matching the reads in
            // createFromParcel.
            dest.writeString(name)
            dest.writeString(image)
            dest.writeString(imageUrl)
            dest.writeString(datetimeRead)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MessageAccount> {
            override fun createFromParcel(parcel: Parcel): MessageAccount {
                // The flag is read first, and a second int is read only when the flag is nonzero;
                // for example, 1 then 42 gives accountId 42, while 0 gives null and moves straight
                // on to name.
                return MessageAccount(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageAccount?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<MessageAccountsRead> {
        override fun createFromParcel(parcel: Parcel): MessageAccountsRead {
            val total = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<MessageAccount>(size)
            for (i in 0 until size) {
                list.add(MessageAccount.CREATOR.createFromParcel(parcel))
            }
            // total is kept exactly as read and is not derived from the number of accounts
            // rebuilt.
            return MessageAccountsRead(total, list)
        }

        override fun newArray(size: Int): Array<MessageAccountsRead?> {
            return arrayOfNulls(size)
        }
    }
}
