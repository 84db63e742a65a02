/*
 * Holds a role's numeric id and name, and passes the pair through a Parcel by writing the id and
 * then the name.
 */
package com.talsazo.socket.model.receiver

import android.os.Parcel
import android.os.Parcelable

data class Role(val id: Int, val name: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role {
            // The fields are read in the order they were written; the !! throws if the parcel
            // holds a null string where the name should be.
            return Role(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Role> = Creator()
    }
}
