/*
 * Holds a single creator flag and lets it cross Android Parcels, stored as one int slot.
 */
package com.talsazo.hrd.data.model.response.success.account

import android.os.Parcel
import android.os.Parcelable

data class Abilities(
    var creator: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Abilities> {
        override fun createFromParcel(parcel: Parcel): Abilities {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            return Abilities(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Abilities?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (creator) 1 else 0)
    }
}
