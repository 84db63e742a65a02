/*
 * Holds one search result bucket that Gson parses by the SerializedName keys. Its Kotlin defaults
 * are a count of 0, empty strings and an empty list, and it is parcelled in field order with a 0/1
 * flag before the nullable count and the nullable list.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentTypeResults(
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("duration")
    val duration: ArrayList<Int>? = arrayListOf<Int>(),
    @SerializedName("key")
    val key: String? = ""
) : Parcelable {
    // Nullable values are stored behind a 0/1 flag; the list also carries its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The int after the flag is the list size, which both presizes the ArrayList and sets
            // how many ints are read.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(code)
        // A duration of [30, 60] is written as 1, 2, 30, 60; null writes only 0, and an empty list
        // writes 1, 0 and reads back as empty.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration.size)
            for (number in duration) {
                parcel.writeInt(number)
            }
        }
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentTypeResults> {
        override fun createFromParcel(parcel: Parcel): ContentTypeResults {
            return ContentTypeResults(parcel)
        }

        override fun newArray(size: Int): Array<ContentTypeResults?> {
            return arrayOfNulls(size)
        }
    }
}
