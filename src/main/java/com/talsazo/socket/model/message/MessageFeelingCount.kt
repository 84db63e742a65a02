/*
 * Carries emoji reaction tallies, a total plus one count per emoji, parsed by Gson and passed as a
 * Parcelable. The outer object writes total, then the list size, then each feeling. Its CREATOR
 * reads them back in that order and rebuilds each entry through the nested CREATOR.
 */
package com.talsazo.socket.model.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageFeelingCount (
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("results")
    val results: MutableList<MessageFeeling> = arrayListOf()
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        // Writing the size first lets createFromParcel loop exactly that many times; a size of
        // zero means no entries are written.
        dest.writeInt(results.size)
        results.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    data class MessageFeeling(
            @SerializedName("emoji")
            val emoji: String? = null,
            @SerializedName("count")
            var count: Int = 0
    ):Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // emoji may be null; it is written before count, matching the read order in
            // createFromParcel.
            dest.writeString(emoji)
            dest.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MessageFeeling> {
            override fun createFromParcel(parcel: Parcel): MessageFeeling {
                return MessageFeeling(
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MessageFeeling?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MessageFeelingCount> {
        override fun createFromParcel(parcel: Parcel): MessageFeelingCount {
            val total = parcel.readInt()
            val size = parcel.readInt()
            // For example, total 5 and size 2 reads two emoji/count pairs and returns total 5
            // unchanged.
            val list = ArrayList<MessageFeeling>(size)
            for (i in 0 until size) {
                list.add(MessageFeeling.CREATOR.createFromParcel(parcel))
            }
            return MessageFeelingCount(total, list)
        }

        override fun newArray(size: Int): Array<MessageFeelingCount?> {
            return arrayOfNulls(size)
        }
    }
}
