/*
 * Carries an optional list of CancelContent items through an Android Parcel. writeToParcel writes
 * a presence flag, the size and each item in order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.talsazo.hrd.data.model.response.success.schduleconflict

import android.os.Parcel
import android.os.Parcelable

data class CancelMultipleContentRequest(
        val canceled_content_list: ArrayList<CancelContent>?
) : Parcelable {
    // A 0 flag marks a null list; otherwise the size and the items follow
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The ArrayList is presized to the read count, and each item is rebuilt by
                // CancelContent's own creator.
                ArrayList<CancelContent>(size).apply {
                    repeat(size) { add(CancelContent.CREATOR.createFromParcel(parcel)) }
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = canceled_content_list
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // A two-item list is written as 1, 2 and then both items; an empty list writes 1, 0 and
        // reads back as an empty list, not null.
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (content in list) {
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelMultipleContentRequest> {
        override fun createFromParcel(parcel: Parcel): CancelMultipleContentRequest {
            return CancelMultipleContentRequest(parcel)
        }

        override fun newArray(size: Int): Array<CancelMultipleContentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
