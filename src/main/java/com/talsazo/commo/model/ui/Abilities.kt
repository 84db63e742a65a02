/*
 * Carries a single creator flag through Android Parcels, writing it as an int and rebuilding it
 * from that int.
 */
package com.talsazo.commo.model.ui

import android.os.Parcel
import android.os.Parcelable

data class Abilities(
    var creator: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (creator) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Abilities> {
        override fun createFromParcel(parcel: Parcel): Abilities {
            // Any nonzero int reads back as true, so a written 1 restores creator = true.
            return Abilities(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Abilities?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
