/*
 * Holds one content provider's details and moves them through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle fields in the same order, because the Parcel keeps no field
 * names. The list goes in with its length first, and the nullable count goes in with a presence
 * flag ahead of it.
 */
package com.talsazo.hrd.data.model.response.success.provider

import android.os.Parcel
import android.os.Parcelable

data class ContentProvider(
    val id: String? = "",
    val name: String? = "",
    val image: String? = "",
    val desc: String? = "",
    val account_id_list: List<Int> = listOf(),
    val count_content: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Int>().apply {
            // Reads the length written by writeToParcel, then reads that many ints; for example,
            // the list [4, 9] is stored as 2, 4, 9 and comes back as [4, 9].
            repeat(parcel.readInt()) {
                this.add(parcel.readInt())
            }
        },
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(image)
        writeString(desc)
        writeInt(account_id_list.size)
        account_id_list.forEach { writeInt(it) }
        // A flag of 0 means null and 1 means a value follows, so null survives the round trip; a
        // count of 7 is stored as 1, 7.
        if (count_content == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_content)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentProvider> {
        override fun createFromParcel(parcel: Parcel): ContentProvider {
            return ContentProvider(parcel)
        }

        override fun newArray(size: Int): Array<ContentProvider?> {
            return arrayOfNulls(size)
        }
    }
}
